/*
 * Second registration step view. After inflation it wires the code field's clear button, the
 * send-code button with its countdown and the commit button, each through a helper listener class
 * that is given this view. refreshData pulls phoneNumber and password from an
 * AccountRegisterActivity context, shows the phone and restarts totalTime at 60. Those fields are
 * package-visible, so the helper classes can read and change them.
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
import com.syrano.wifi.activity.account.AccountRegisterActivity;

/**
 * 注册第二步: 显示手机号, 填写短信验证码后提交注册.
 */
public class RegisterCaptchaView extends LinearLayout {
    Context mContext;

    public RegisterCaptchaView(Context context) {
        super(context);
        mContext = context;
    }

    public RegisterCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookups in initView need the children built from XML, so they can only run once
        // inflation has finished.
        initView();
    }

    int totalTime = 60;
    private TextView phoneText;
    String phoneNumber = "";
    String password = "";

    @SuppressLint("HandlerLeak")
    Handler handler = new CaptchaHandler(this);

    private void initView() {
        Button deleteCodeButton = (Button) findViewById(R.id.register_captcha_delete);
        EditText codeInput = (EditText) findViewById(R.id.register_captcha_text);
        Button commit = (Button) findViewById(R.id.register_captcha_commit);
        phoneText = (TextView) findViewById(R.id.register_captcha_phone);
        phoneText.setText(phoneNumber);
        codeInput.addTextChangedListener(new CaptchaClearWatcher(this, deleteCodeButton));
        deleteCodeButton.setOnClickListener(new CaptchaClearListener(this, codeInput));

        Button sendButton = (Button) findViewById(R.id.register_captcha_send_click);
        // The countdown and the send listener share this one Handler, created on the inflating
        // thread.
        Handler countHandler = new Handler();
        CaptchaCountdown countdown = new CaptchaCountdown(this, sendButton, countHandler);
        sendButton.setOnClickListener(new SendCodeClickListener(this, countHandler, countdown));
        commit.setOnClickListener(new RegisterClickListener(this, codeInput));
    }

    public void refreshData() {
        if (mContext instanceof AccountRegisterActivity) {
            phoneNumber = ((AccountRegisterActivity) mContext).getPhone();
            password = ((AccountRegisterActivity) mContext).getCode();
        }
        // phoneText is null until inflation finishes, so refreshData may run before initView
        // without failing.
        if (phoneText != null) {
            phoneText.setText(phoneNumber);
        }
        totalTime = 60;
    }
}
