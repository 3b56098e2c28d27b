/*
 * Wires up a single inflated form where a phone number, a verification code and a new password are
 * entered together. After inflation it finds the child views by id and attaches watcher and
 * listener objects that each receive this view. Unlike the captcha form, nothing is posted at
 * inflation: the countdown task and its Handler go only to the send listener, along with the phone
 * input. The submit listener receives the password, code and phone inputs, and refreshData only
 * sets totalTime to 60.
 */
package com.syrano.wifi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syrano.wifi.R;

public class FindPwdFirstView extends LinearLayout {
    Context mContext;
    private final String TAG = "FindPwdFirstView";

    public FindPwdFirstView(Context context) {
        super(context);
        mContext = context;
    }

    public FindPwdFirstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public FindPwdFirstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        // Children can be looked up only after inflation completes, so wiring happens here.
        super.onFinishInflate();

        initView();
    }

    /**
     * Starts at 0, so the check in initView is false on first inflation and the send button stays
     * enabled.
     */
    int totalTime = 0;

    private void initView() {
        Button deletePhoneButton = (Button) findViewById(R.id.findpwd_first_delete_tel);
        final EditText phoneInput = (EditText) findViewById(R.id.findpwd_first_text);
        phoneInput.addTextChangedListener(new FirstViewPhoneWatcher(this, deletePhoneButton));
        deletePhoneButton.setOnClickListener(new FirstViewNumberClearListener(this, phoneInput));
        //验证码
        Button deleteCodeButton = (Button) findViewById(R.id.findpwd_captcha_delete);
        final EditText codeInput = (EditText) findViewById(R.id.findpwd_captcha_text);
        Button commitButton = (Button) findViewById(R.id.findpwd_captcha_commit);

        // 密码框 相关按键
        final Button deletePwdButton = (Button)findViewById(R.id.findpwd_savePwd_delete_password);
        final EditText passwdInput = (EditText) findViewById(R.id.findpwd_savePwd_passwd_input);
        passwdInput.addTextChangedListener(new FirstViewInputWatcher(this, deletePwdButton));
        deletePwdButton.setOnClickListener(new FirstViewPasswordClearListener(this, passwdInput));

        codeInput.addTextChangedListener(new FirstViewClearButtonWatcher(this, deleteCodeButton));
        deleteCodeButton.setOnClickListener(new FirstViewCodeClearListener(this, codeInput));

        final Button sendClickButton = (Button) findViewById(R.id.findpwd_captcha_send_click);
        // Only a positive totalTime at inflation time disables the button; with the initial 0 it
        // stays clickable.
        if (totalTime > 0) {// 倒计时未结束时禁用发送按钮
            sendClickButton.setEnabled(false);
        }

        final Handler countHandler = new Handler();
        // Created but not posted here; this method only hands it, with countHandler, to the send
        // listener.
        final FirstViewCountdownTask countdown = new FirstViewCountdownTask(this, sendClickButton, countHandler);

        sendClickButton.setOnClickListener(new FirstViewNextClickListener(this, phoneInput, countHandler, countdown));
        commitButton.setOnClickListener(new FirstViewSubmitClickListener(this, passwdInput, codeInput, phoneInput));
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new FindPwdFirstViewHandler(this);

    private boolean passwordVisible = false;
    public void refreshData() {
        // initView has already read totalTime, so this does not change the send button's enabled
        // state.
        totalTime = 60;

    }



}
