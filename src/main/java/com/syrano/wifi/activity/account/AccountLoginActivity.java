/*
 * Login screen that wires its widgets to small listener classes, passing each one the activity and
 * the views it acts on. From here the user can open registration, which is started for a result,
 * or password recovery, which is not. When registration returns result code 104, finishWithResult
 * closes this screen with code 100 so that its own caller learns the outcome.
 */
package com.syrano.wifi.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syrano.base.BaseActivity;
import com.syrano.wifi.R;

/**
 * 用户账号登录.
 */
public class AccountLoginActivity extends BaseActivity {

    private String tag = "AccountLoginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_login);

        initViews();
    }

    /**
     * 初始化视图.
     */
    private void initViews() {

        TextView topTitle = (TextView) findViewById(R.id.accounts_top_title);
        topTitle.setText(R.string.accounts_login_top_title);

        Button backButton = (Button) findViewById(R.id.accounts_back);
        backButton.setOnClickListener(new LoginCloseListener(this));

        EditText phoneText = (EditText) findViewById(R.id.login_qaet_account);

        final Button clearPwdButton = (Button) findViewById(R.id.login_delete_password);
        final EditText passwordText = (EditText) findViewById(R.id.login_password);
        passwordText.addTextChangedListener(new LoginClearButtonWatcher(this, clearPwdButton));

        clearPwdButton.setOnClickListener(new LoginClearTextListener(this, passwordText));

        // A one-element array gives the toggle listener a mutable flag through a final local. It
        // starts at false and is shared by reference with the listener.
        final boolean[] isPwdVisible = { false };
        final Button showPwdButton = (Button) findViewById(R.id.login_show_password);
        showPwdButton
                .setOnClickListener(new PasswordVisibilityToggleListener(this, isPwdVisible, showPwdButton, passwordText));

        Button loginButton = (Button) findViewById(R.id.login_click);

        loginButton.setOnClickListener(new LoginSubmitListener(this, phoneText, passwordText));

        TextView registerText = (TextView) findViewById(R.id.login_quick_register);
        TextView findPasswordText = (TextView) findViewById(R.id.login_forget_password);

        registerText.setOnClickListener(new LoginRegisterListener(this));
        findPasswordText.setOnClickListener(new LoginFindPasswordListener(this));
    }

    /**
     * 进入到注册界面.
     */
    final void openRegister() {

        Intent intent = new Intent();
        intent.setClass(this, AccountRegisterActivity.class);
        // Request code 100. onActivityResult ignores the request code and switches only on the
        // result code.
        startActivityForResult(intent, 100);
    }

    /**
     * 进入到找回密码界面.
     */
    final void openFindPassword() {

        Intent intent = new Intent();
        intent.setClass(this, AccountFindPwdActivity.class);
        this.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Any result with code 104 closes this screen, whichever request produced it;
        // AccountRegisterActivity.finishRegistration sets that code. Other codes, including
        // RESULT_CANCELED, leave the screen open.
        switch (resultCode) {
        case 104:

            finishWithResult();
            break;

        default:

            break;
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 结束并返回结果.
     */
    final void finishWithResult() {

        // Code 100 reaches whoever started this activity for a result. A caller that used plain
        // startActivity gets nothing back.
        setResult(100);
        finish();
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
