/*
 * Click handler that empties the first password field, which ChangePasswordSubmitListener reads as
 * the old password and sends digested as oldPassword.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

class ClearOldPasswordListener implements View.OnClickListener {
    final AccountChangePwdActivity activity;

    ClearOldPasswordListener(AccountChangePwdActivity changePwdActivity) {
        this.activity = changePwdActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.firstPasswordEdit.setText("");
    }
}
