/*
 * Handles the Login.resetPassword reply started by ChangePasswordSubmitListener. The loading
 * dialog is dismissed first, whatever the outcome. On a non-null response it posts a success
 * message, stores the digested new password under AppConstants.PASSWORD_KEY and finishes the
 * screen.
 */
package com.syrano.wifi.activity.account;

import com.syrano.base.HttpCallBack;
import com.syrano.commom.AppConstants;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

import org.json.JSONObject;

class ResetPasswordCallback implements HttpCallBack {
    final ChangePasswordSubmitListener submitListener;
    final AccountsLoadingDialog dialog;

    ResetPasswordCallback(ChangePasswordSubmitListener submitListener, AccountsLoadingDialog dialog) {
        this.submitListener = submitListener;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response, String method) {
        this.dialog.dismiss();
        // On null only the dialog is closed, so the screen stays open with the fields as typed.
        if (response != null) {
            CommonUtil.postArgMessage(R.string.accounts_set_password_suss);
            // 保存的密码跟随新密码, 之后的自动登录才能成功
            CommonUtil.saveSharedPreference(AppConstants.PASSWORD_KEY,
                    CommonUtil.digest(this.submitListener.activity.secondPasswordEdit.getText().toString()));
            // finish comes after the save because the save reads secondPasswordEdit from the
            // activity at reply time.
            this.submitListener.activity.finish();
            com.umeng.analytics.b.b(this.submitListener.activity.context, "10037");
        }
    }
}
