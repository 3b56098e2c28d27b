/*
 * Registration form view that wires the phone, password and SMS-code fields after inflation. Each
 * field gets a text watcher and a clear-button listener. The password field also gets a visibility
 * toggle, the send button a countdown driven by a Handler, and the register button a listener
 * holding all three inputs. The package-visible fields totalTime, passwordVisible and isCheck hold
 * the state those helper classes share, and refreshData restarts the countdown at 60.
 */
package com.syrano.wifi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syrano.wifi.R;

/**
 * 注册: 手机号、密码、短信验证码和协议勾选在同一个表单里完成.
 */
public class RegisterFirstView extends LinearLayout {
    Context mContext;

    public RegisterFirstView(Context context) {
        super(context);
        mContext = context;
    }

    public RegisterFirstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public RegisterFirstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children exist only after inflation, so the findViewById calls in initView must wait
        // until here.
        initView();
    }

    int totalTime = 0;
    boolean passwordVisible = false;
    boolean isCheck = false;

    @SuppressLint("HandlerLeak")
    Handler handler = new FirstViewHandler(this);

    private void initView() {
        Button deletePhoneButton = (Button) findViewById(R.id.register_first_delete_tel);
        EditText phoneInput = (EditText) findViewById(R.id.register_first_tel_text);
        phoneInput.addTextChangedListener(new FirstPhoneClearWatcher(this, deletePhoneButton));
        deletePhoneButton.setOnClickListener(new FirstPhoneClearListener(this, phoneInput));

        Button deletePwdButton = (Button) findViewById(R.id.register_first_delete_password);
        EditText passwordInput = (EditText) findViewById(R.id.register_first_password_text);
        passwordInput.addTextChangedListener(new FirstPasswordClearWatcher(this, deletePwdButton));
        deletePwdButton.setOnClickListener(new FirstPasswordClearListener(this, passwordInput));
        Button showPwdButton = (Button) findViewById(R.id.register_first_show_password);
        showPwdButton.setOnClickListener(new PasswordVisibilityToggle(this, showPwdButton, passwordInput));

        // 验证码
        Button deleteCodeButton = (Button) findViewById(R.id.register_dowm_delete_captcha_btn);
        EditText codeInput = (EditText) findViewById(R.id.register_captcha_down_sms_text);
        codeInput.addTextChangedListener(new FirstCodeClearWatcher(this, deleteCodeButton));
        deleteCodeButton.setOnClickListener(new FirstCodeClearListener(this, codeInput));

        Button sendButton = (Button) findViewById(R.id.register_captcha_send_click);
        Handler countHandler = new Handler();
        FirstCaptchaCountdown countdown = new FirstCaptchaCountdown(this, sendButton, countHandler);
        // The send listener gets both inputs along with the countdown and its Handler.
        sendButton.setOnClickListener(new FirstSendCodeClickListener(this, phoneInput, passwordInput, countHandler, countdown));

        CheckBox protocol = (CheckBox) findViewById(R.id.cb_account_protocol);
        // Seeded from the inflated checkbox, so isCheck matches a checked-by-default box before
        // any change event fires.
        isCheck = protocol.isChecked();
        protocol.setOnCheckedChangeListener(new ProtocolCheckListener(this));

        Button registerButton = (Button) findViewById(R.id.register_first_reg);
        registerButton.setOnClickListener(new FirstRegisterClickListener(this, phoneInput, passwordInput, codeInput));
    }

    void refreshData() {
        // Only the countdown restarts; the typed fields keep their contents.
        totalTime = 60;
    }
}
