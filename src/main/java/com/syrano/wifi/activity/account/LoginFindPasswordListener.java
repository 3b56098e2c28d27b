/*
 * Click handler that forwards to the login activity's openFindPassword and holds no state besides
 * the activity.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

class LoginFindPasswordListener implements View.OnClickListener {
    final AccountLoginActivity activity;

    LoginFindPasswordListener(AccountLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Navigation to password recovery is left to openFindPassword.
        this.activity.openFindPassword();
    }
}
