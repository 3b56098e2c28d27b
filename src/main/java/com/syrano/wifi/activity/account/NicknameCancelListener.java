/*
 * Click handler that leaves the nickname screen by finishing it, without setting the 102 result
 * that a successful update sets.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

class NicknameCancelListener implements View.OnClickListener {
    final AccountNicknameActivity activity;

    NicknameCancelListener(AccountNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
