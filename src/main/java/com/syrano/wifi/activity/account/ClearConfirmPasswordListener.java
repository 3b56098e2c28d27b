/*
 * Click handler that empties the third password field, the one ChangePasswordSubmitListener reads
 * as the confirmation.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

class ClearConfirmPasswordListener implements View.OnClickListener {
    final AccountChangePwdActivity activity;

    ClearConfirmPasswordListener(AccountChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.thirdPasswordEdit.setText("");
    }
}
