/*
 * Click handler that closes the find-password screen by finishing its activity without setting a
 * result.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

class FindPwdCloseListener implements View.OnClickListener {
    final AccountFindPwdActivity activity;

    FindPwdCloseListener(AccountFindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
