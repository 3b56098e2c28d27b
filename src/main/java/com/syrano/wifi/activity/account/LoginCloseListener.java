/*
 * Click handler that closes the login screen by finishing its activity, without calling
 * finishWithResult.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

class LoginCloseListener implements View.OnClickListener {
    final AccountLoginActivity activity;

    LoginCloseListener(AccountLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
