/*
 * Registration screen with two layouts, the first shown on start and a captcha layout, plus back,
 * cancel and agreement controls, each wired to its own listener. setAccountInfo stores the phone
 * and code, then posts empty message 0 to handler; getPhone and getCode return those values
 * afterwards. finishRegistration closes with result code 104, and AccountLoginActivity answers
 * that code by closing itself with code 100.
 */
package com.syrano.wifi.activity.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.base.BaseActivity;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;

/**
 * 用户账号注册.
 */
public class AccountRegisterActivity extends BaseActivity {

    private String tag = "AccountRegisterActivity";

    LinearLayout firstLayout;
    LinearLayout captchaLayout;
    private String phone;
    private String code;

    @SuppressLint("HandlerLeak")
    private Handler handler = new RegisterCaptchaHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_register);
        initViews();
    }

    /**
     * 初始化view.
     */
    private void initViews() {

        CommonUtil.logDebug(tag, "====initView====");

        firstLayout = (LinearLayout) findViewById(R.id.accounts_register_first_layout);
        // Made visible on start, whatever visibility the layout file gives it. This is the only
        // lookup here that is null-checked.
        if (firstLayout != null) {
            firstLayout.setVisibility(View.VISIBLE);
        }
        captchaLayout = (LinearLayout) findViewById(R.id.accounts_register_captcha_layout);

        TextView topTitle = (TextView) findViewById(R.id.accounts_top_title);
        topTitle.setText(R.string.accounts_register_top_title);

        Button backButton = (Button) findViewById(R.id.register_captcha_back);
        backButton.setOnClickListener(new RegisterBackListener(this));

        Button cancelButton = (Button) findViewById(R.id.accounts_back);
        cancelButton.setOnClickListener(new RegisterCancelListener(this));

        TextView protocolText = (TextView) findViewById(R.id.tv_account_protocol);
        protocolText.setOnClickListener(new RegisterAgreementListener(this));

    }

    /**
     * 设置用户帐号信息.
     * 
     * @param accountPhone
     *            the phone
     * @param accountCode
     *            the code
     */
    public void setAccountInfo(String accountPhone, String accountCode) {
        // Both values are stored before the message is sent, so anything handling message 0 sees
        // the new pair.
        this.phone = accountPhone;
        this.code = accountCode;
        handler.sendEmptyMessage(0);
    }

    /**
     * 完成注册.
     */
    public void finishRegistration() {
        // 104 is the code AccountLoginActivity.onActivityResult checks for. Any other result
        // leaves the login screen open.
        setResult(104);
        finish();
    }

    /**
     * 返回手机号码.
     * 
     * @return the phone
     */
    public String getPhone() {
        // Null until setAccountInfo runs.
        return phone;
    }
    
    
    public String getCode(){
    	return code;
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
