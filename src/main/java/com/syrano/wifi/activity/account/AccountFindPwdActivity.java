/*
 * Password-recovery screen that moves through numbered steps by posting each step to a handler
 * rather than switching views itself. initViews starts at step 1 and wires the back button.
 * goToStep records the phone number only when moving to step 2, and getPhone returns that number.
 * The two layouts are package-visible fields.
 */
package com.syrano.wifi.activity.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.base.BaseActivity;
import com.syrano.wifi.R;

/**
 * 找回密码.
 */
public class AccountFindPwdActivity extends BaseActivity {

    private String tag = "AccountFindPwdActivity";

    LinearLayout firstLayout;
    LinearLayout captchaLayout;
    private String phoneNumber = "";
    /**
     * Set to 1 in initViews. goToStep never updates it.
     */
    private int step;

    @SuppressLint("HandlerLeak")
    private Handler handler = new FindPwdStepHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find_password);

        initViews();

    }

    /**
     * 初始化视图.
     */
    private void initViews() {

        TextView topTitle = (TextView) findViewById(R.id.accounts_top_title);
        topTitle.setText(R.string.accounts_webview_findpwd);

        step = 1;
        firstLayout = (LinearLayout) findViewById(R.id.accounts_findpwd_first_layout);
        captchaLayout = (LinearLayout) findViewById(R.id.accounts_findpwd_captcha_layout);
        goToStep(step, "");

        Button backButton = (Button) findViewById(R.id.accounts_back);
        backButton.setOnClickListener(new FindPwdCloseListener(this));
    }

    /**
     * 跳转到各个步骤.
     * 
     * @param goToStep
     *            the go to step
     */
    public void goToStep(int goToStep, String tel) {

        // Only a move to step 2 replaces phoneNumber. For other steps the tel argument is ignored
        // and the previous value is kept, as with the empty string passed for step 1.
        if (goToStep == 2) {
            phoneNumber = tel;
        }

        // The step travels in arg1 with what fixed at 0. sendMessage only queues the message, so
        // the handler sees it on a later pass of the looper, not during this call.
        Message message = new Message();
        message.what = 0;
        message.arg1 = goToStep;
        handler.sendMessage(message);
    }

    public String getPhone() {
        return phoneNumber;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
