/*
 * Click handler that closes the change-password screen by finishing its activity; it sets no
 * result and sends no request.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

class ChangePwdCloseListener implements View.OnClickListener {
    final AccountChangePwdActivity activity;

    ChangePwdCloseListener(AccountChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
