/*
 * Builds the change-nickname screen by inflating its layout and setting the shared top bar's
 * title. It then gives the back, submit and cancel buttons separate listener classes, each holding
 * a reference to this activity.
 */
package com.syrano.wifi.activity.account;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syrano.base.BaseActivity;
import com.syrano.wifi.R;

/**
 * 修改昵称: 成功后以结果 102 返回个人信息界面.
 */
public class AccountNicknameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the findViewById calls, which search this layout.
        setContentView(R.layout.activity_account_nickname);

        TextView topTitle = (TextView) findViewById(R.id.accounts_top_title);
        topTitle.setText(R.string.title_change_nickname);

        Button backButton = (Button) findViewById(R.id.accounts_top_back);
        backButton.setOnClickListener(new NicknameCloseListener(this));

        EditText nicknameText = (EditText) findViewById(R.id.accounts_nickname_text);
        Button submitButton = (Button) findViewById(R.id.profile_nickname_submit);
        // The submit listener gets the field itself, so it reads the text present when the button
        // is clicked.
        submitButton.setOnClickListener(new NicknameSubmitListener(this, nicknameText));

        Button cancelButton = (Button) findViewById(R.id.profile_nicknam_cancel);
        cancelButton.setOnClickListener(new NicknameCancelListener(this));
    }
}
