/*
 * Screen for changing a password. onCreate reads the phone number passed in the launching intent
 * under "telStr", then wires three password fields, each with its own text watcher and clear
 * button, plus submit and cancel buttons. Every watcher and listener receives this activity, so
 * they all work on its view fields and phoneNumber rather than keeping their own copies. initViews
 * must run before initListeners, because initListeners reads submitButton and cancelButton, which
 * initViews assigns.
 */
package com.syrano.wifi.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.syrano.base.BaseActivity;
import com.syrano.wifi.R;

/**
 * 修改密码.
 */
public class AccountChangePwdActivity extends BaseActivity {

    private String tag = "AccountChangePwdActivity";

    EditText firstPasswordEdit;
    EditText secondPasswordEdit;
    EditText thirdPasswordEdit;
    Button firstDeleteButton;
    Button secondDeleteButton;
    Button thirdDeleteButton;
    private Button submitButton;
    private Button cancelButton;
    /**
     * Null when the launching intent has no "telStr" extra, since getStringExtra returns null for
     * a missing key.
     */
    String phoneNumber;

    Context context;

    public AccountChangePwdActivity() {
    }

    /**
     * Stores a context for code that builds this class directly. An activity launched by the
     * system is created through the no-argument constructor, so in that case this field stays
     * null.
     */
    public AccountChangePwdActivity(Context context) {
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, because every findViewById call there searches
        // it.
        setContentView(R.layout.activity_change_password);

        phoneNumber = getIntent().getStringExtra("telStr");

        initViews();
        initListeners();
    }

    /**
     * 初始化视图.
     */
    private void initViews() {

        firstDeleteButton = (Button) findViewById(R.id.change_first_delete_password);
        firstPasswordEdit = (EditText) findViewById(R.id.change_first_password_text);

        OldPasswordWatcher firstPwdWatcher = new OldPasswordWatcher(this);
        firstPasswordEdit.addTextChangedListener(firstPwdWatcher);
        firstDeleteButton.setOnClickListener(new ClearOldPasswordListener(this));

        secondDeleteButton = (Button) findViewById(R.id.change_second_delete_password);
        secondPasswordEdit = (EditText) findViewById(R.id.change_second_password_text);

        NewPasswordWatcher secondPwdWatcher = new NewPasswordWatcher(this);
        secondPasswordEdit.addTextChangedListener(secondPwdWatcher);
        secondDeleteButton.setOnClickListener(new ClearNewPasswordListener(this));

        thirdDeleteButton = (Button) findViewById(R.id.change_third_delete_password);
        thirdPasswordEdit = (EditText) findViewById(R.id.change_third_password_text);
        ConfirmPasswordWatcher thirdPwdWatcher = new ConfirmPasswordWatcher(this);
        thirdPasswordEdit.addTextChangedListener(thirdPwdWatcher);
        thirdDeleteButton.setOnClickListener(new ClearConfirmPasswordListener(this));

        submitButton = (Button) findViewById(R.id.btn_submit_new_password);
        cancelButton = (Button) findViewById(R.id.btn_cancel);

    }

    private void initListeners() {
        submitButton.setOnClickListener(new ChangePasswordSubmitListener(this));
        cancelButton.setOnClickListener(new ChangePwdCloseListener(this));
    }

}
