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

/**
 * Hosts the captcha and new-password fields. Child views are looked up only after inflation, so
 * the inflated layout must contain every id used in initView.
 */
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

        // Runs after the children exist. Calling findViewById earlier would return null for every
        // child.
        initView();
    }

    /**
     * Starts at 60, so the send button is disabled as soon as the view is inflated.
     */
    int totalTime = 60;
    private TextView phoneText;
    String phoneNumStr = "";

    private void initView() {
        Button delete = (Button) findViewById(R.id.findpwd_captcha_delete);
        final EditText number = (EditText) findViewById(R.id.findpwd_captcha_text);
        Button commit = (Button) findViewById(R.id.findpwd_captcha_commit);

        // 密码框 相关按键
        final Button deletePwdButton = (Button)findViewById(R.id.findpwd_savePwd_delete_password);
        final EditText passwdInput = (EditText) findViewById(R.id.findpwd_savePwd_passwd_input);
        passwdInput.addTextChangedListener(new CaptchaClearButtonWatcher(this, deletePwdButton));
        deletePwdButton.setOnClickListener(new FindPwdClearListener(this, passwdInput));

        isShow = false;
        Button showPwdButton = (Button)findViewById(R.id.findpwd_savePwd_show_password);
        showPwdButton.setOnClickListener(new CaptchaPasswordToggleListener(this, showPwdButton, passwdInput));

        phoneText = (TextView) findViewById(R.id.findpwd_captcha_phone);
        phoneText.setText(phoneNumStr);
        number.addTextChangedListener(new CaptchaClearButtonWatcher(this, delete));
        delete.setOnClickListener(new CaptchaClearClickListener(this, number));

        final Button pin = (Button) findViewById(R.id.findpwd_captcha_send_click);
        // totalTime is 60 at first inflation, so this branch always runs then.
        if (totalTime > 0) {// 倒计时未结束时禁用发送按钮
            pin.setEnabled(false);
        }

        final Handler mHandler = new Handler();
        final CaptchaCountdownTask mRunnable = new CaptchaCountdownTask(this, pin, mHandler);
        // The countdown starts one second after inflation without any click, so a code is treated
        // as already sent.
        mHandler.postDelayed(mRunnable, 1000);//这里postDelayed是只运行一次mRunnable内容

        pin.setOnClickListener(new CaptchaSendClickListener(this, mHandler, mRunnable));

        commit.setOnClickListener(new CaptchaSubmitClickListener(this, passwdInput, number));
    }

    boolean isShow = false;

    @SuppressLint("HandlerLeak")
    Handler handler = new CaptchaHandler2(this);

    public void refreshDateInfo() {
        // The phone number is only read when the host is AccountFindPwdActivity. Otherwise the
        // previous value, initially empty, is kept.
        if (mContext != null && mContext instanceof AccountFindPwdActivity) {
            phoneNumStr = ((AccountFindPwdActivity)mContext).getPhone();
        }
        // phoneText is null before inflation. initView then shows phoneNumStr itself.
        if (phoneText != null) {
            phoneText.setText(phoneNumStr);
        }

        // Only the counter is reset. The button state and handler are left untouched.
        totalTime = 60;
    }



}
