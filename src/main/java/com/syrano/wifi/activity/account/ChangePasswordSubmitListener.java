/*
 * Checks the change-password screen's three fields and, if they pass, shows a loading dialog and
 * sends a Login.resetPassword request. The fields are read in the order old, new, confirm. The
 * checks stop at the first failure and post a single string-resource message.
 * ResetPasswordCallback receives the reply and is the one that dismisses the dialog.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

import com.syrano.base.HttpCallBack;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

class ChangePasswordSubmitListener implements View.OnClickListener {
    final AccountChangePwdActivity activity;

    ChangePasswordSubmitListener(AccountChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String oldPassword = this.activity.firstPasswordEdit.getText().toString();
        String newPassword = this.activity.secondPasswordEdit.getText().toString();
        String confirmPassword = this.activity.thirdPasswordEdit.getText().toString();

        // The new field is checked before the old one, so when both are empty the user sees the
        // blank-new-password message.
        if (newPassword.length() == 0) {
            CommonUtil.postArgMessage(R.string.accounts_password_error_blank_newpassword);
            return;
        }
        if (oldPassword.length() == 0) {
            CommonUtil.postArgMessage(R.string.accounts_password_error_blankspace);
            return;
        }
        if (confirmPassword.length() == 0) {
            CommonUtil.postArgMessage(R.string.accounts_password_error_blank_confirm_password);
            return;
        }
        // This is reached only when all three fields are non-empty. Equality is exact, so "abc"
        // and "abc " differ.
        if (!newPassword.equals(confirmPassword)) {
            CommonUtil.postArgMessage(R.string.accounts_password_error_confirm);
            return;
        }

        AccountsLoadingDialog loadingDialog = new AccountsLoadingDialog();
        loadingDialog.show(this.activity.getFragmentManager(), "loadingDialog");
        loadingDialog.setLoadingText(R.string.accounts_dialog_doing_reset);

        // The callback keeps this listener so it can reach the activity later, and keeps the
        // dialog so it can dismiss it.
        HttpCallBack callback = new ResetPasswordCallback(this, loadingDialog);
        // Both passwords are sent as CommonUtil.digest output rather than as typed, and the user
        // id is the activity's phoneNumber.
        String[] params = {
                "platformUserId=" + this.activity.phoneNumber,
                "password=" + CommonUtil.digest(newPassword),
                "oldPassword=" + CommonUtil.digest(oldPassword)
        };
        CommonUtil.sendApiRequest(callback, true, 0L, "Login.resetPassword", params);
    }
}
