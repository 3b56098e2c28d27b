package com.syrano.wifi.activity.account;

import android.view.View;

class LoginPrimaryActionListener implements View.OnClickListener {
    final AccountLoginActivity activity;

    LoginPrimaryActionListener(AccountLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Which screen opens is decided by openRegister in the activity.
        this.activity.openRegister();
    }
}
