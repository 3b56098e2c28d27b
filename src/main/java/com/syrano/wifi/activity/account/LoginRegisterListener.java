/*
 * Click handler that forwards the tap to AccountLoginActivity.openRegister, with no checks of its
 * own.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

class LoginRegisterListener implements View.OnClickListener {
    final AccountLoginActivity activity;

    LoginRegisterListener(AccountLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openRegister();
    }
}
