/*
 * Wires up an inflated form where the user enters a verification code and a new password. Once XML
 * inflation finishes, it finds the child views by id and attaches watcher and listener objects
 * that each receive this view, covering field clearing, password visibility, code sending and
 * submitting. A countdown task is posted one second after inflation, and the send button starts
 * disabled while totalTime is positive. refreshData takes the phone number from a hosting
 * AccountFindPwdActivity and restores totalTime to 60.
 */
package com.syrano.wifi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.wifi.R;
import com.syrano.wifi.activity.account.AccountFindPwdActivity;

public class FindPwdCaptchaView extends LinearLayout {
    Context mContext;
    private final String TAG = "FindPwdCaptchaView";

    public FindPwdCaptchaView(Context context) {
        super(context);
        mContext = context;
    }

    public FindPwdCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public FindPwdCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initView();
    }

    int totalTime = 60;
    private TextView phoneText;
    String phoneNumber = "";

    private void initView() {
        Button deleteCodeButton = (Button) findViewById(R.id.findpwd_captcha_delete);
        final EditText codeInput = (EditText) findViewById(R.id.findpwd_captcha_text);
        Button commit = (Button) findViewById(R.id.findpwd_captcha_commit);

        // 密码框 相关按键
        final Button deletePwdButton = (Button)findViewById(R.id.findpwd_savePwd_delete_password);
        final EditText passwdInput = (EditText) findViewById(R.id.findpwd_savePwd_passwd_input);
        passwdInput.addTextChangedListener(new CaptchaClearButtonWatcher(this, deletePwdButton));
        deletePwdButton.setOnClickListener(new FindPwdClearListener(this, passwdInput));

        // Starts the toggle state at hidden before the toggle listener is given this view.
        passwordVisible = false;
        Button showPwdButton = (Button)findViewById(R.id.findpwd_savePwd_show_password);
        showPwdButton.setOnClickListener(new CaptchaPasswordToggleListener(this, showPwdButton, passwdInput));

        phoneText = (TextView) findViewById(R.id.findpwd_captcha_phone);
        // phoneNumber stays "" until refreshData runs, so an inflation before that shows an empty
        // phone label.
        phoneText.setText(phoneNumber);
        codeInput.addTextChangedListener(new CaptchaClearButtonWatcher(this, deleteCodeButton));
        deleteCodeButton.setOnClickListener(new CaptchaClearClickListener(this, codeInput));

        final Button sendButton = (Button) findViewById(R.id.findpwd_captcha_send_click);
        // totalTime starts at 60, so the button is disabled on inflation unless totalTime was set
        // to 0 or below first.
        if (totalTime > 0) {// 倒计时未结束时禁用发送按钮
            sendButton.setEnabled(false);
        }

        // new Handler() binds to the looper of the thread running inflation, so the countdown task
        // runs on that thread.
        final Handler countHandler = new Handler();
        final CaptchaCountdownTask countdown = new CaptchaCountdownTask(this, sendButton, countHandler);
        countHandler.postDelayed(countdown, 1000);//这里postDelayed是只运行一次countdown内容

        // The send listener receives the same handler and task, so any later scheduling goes
        // through this one countHandler.
        sendButton.setOnClickListener(new CaptchaSendClickListener(this, countHandler, countdown));

        commit.setOnClickListener(new CaptchaSubmitClickListener(this, passwdInput, codeInput));
    }

    boolean passwordVisible = false;

    @SuppressLint("HandlerLeak")
    Handler handler = new FindPwdCaptchaHandler(this);

    public void refreshData() {
        // Any other context, or null, leaves phoneNumber at its previous value.
        if (mContext != null && mContext instanceof AccountFindPwdActivity) {
            phoneNumber = ((AccountFindPwdActivity)mContext).getPhone();
        }
        // phoneText is null before inflation. initView then shows phoneNumber itself.
        if (phoneText != null) {
            phoneText.setText(phoneNumber);
        }

        // The send button is not touched here; initView reads totalTime only once, during
        // inflation.
        totalTime = 60;
    }



}
