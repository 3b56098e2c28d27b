/*
 * Checks the phone and password typed on the login screen and sends a Login.run request when they
 * pass. The first failing check posts one message and returns. LoginCallback gets the phone and
 * the raw password, while the request carries the password only as CommonUtil.digest output.
 */
package com.syrano.wifi.activity.account;

import android.view.View;
import android.widget.EditText;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;

class LoginSubmitListener implements View.OnClickListener {
    final AccountLoginActivity activity;
    final EditText phoneInput;
    final EditText passwordInput;

    LoginSubmitListener(AccountLoginActivity activity, EditText phoneInput, EditText passwordInput) {
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(View v) {
        String phone = this.phoneInput.getText().toString();
        String password = this.passwordInput.getText().toString();

        // Only the length is tested: 10 characters fails, and any 11 or more passes, whether
        // digits or not.
        if (phone.length() < 11) {
            CommonUtil.postArgMessage(R.string.accounts_phone_error_no_number);
            return;
        }
        if (password.length() == 0) {
            CommonUtil.postArgMessage(R.string.accounts_password_error_blankspace);
            return;
        }
        // The containsChinese check runs after the blank test, so an empty password reports the
        // blank message.
        if (CommonUtil.containsChinese(password)) {
            CommonUtil.postArgMessage(R.string.accounts_password_error_chinese);
            return;
        }

        LoginCallback callback = new LoginCallback(this, phone, password);
        String[] params = {
                "platformUserId=" + phone,
                "password=" + CommonUtil.digest(password)
        };
        CommonUtil.sendApiRequest(callback, true, 0L, "Login.run", params);
    }
}
