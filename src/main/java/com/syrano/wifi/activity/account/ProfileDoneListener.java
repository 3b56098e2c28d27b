/*
 * Click handler that closes the profile screen with result code 103, set before finish so that the
 * caller receives it.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

class ProfileDoneListener implements View.OnClickListener {
    final AccountProfileActivity activity;

    ProfileDoneListener(AccountProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setResult(103);
        this.activity.finish();
    }
}
