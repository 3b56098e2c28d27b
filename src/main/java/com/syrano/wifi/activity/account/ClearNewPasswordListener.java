/*
 * Click handler that empties the second password field, which is read as the new password; an
 * attached NewPasswordWatcher would then hide its delete button.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

class ClearNewPasswordListener implements View.OnClickListener {
    final AccountChangePwdActivity activity;

    ClearNewPasswordListener(AccountChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.secondPasswordEdit.setText("");
    }
}
