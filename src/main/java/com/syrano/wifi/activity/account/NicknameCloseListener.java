/*
 * Click handler that closes the nickname screen by finishing it, exactly as NicknameCancelListener
 * does.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

class NicknameCloseListener implements View.OnClickListener {
    final AccountNicknameActivity activity;

    NicknameCloseListener(AccountNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
