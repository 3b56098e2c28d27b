/*
 * Opens AccountChangePwdActivity from the profile screen and passes the user's token as the telStr
 * extra.
 */
package com.syrano.wifi.activity.account;

import android.content.Intent;
import android.view.View;

import com.syrano.base.UserInfo;

class ProfileChangePasswordListener implements View.OnClickListener {
    final AccountProfileActivity activity;
    final UserInfo info;

    ProfileChangePasswordListener(AccountProfileActivity activity, UserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The token is read at click time from the UserInfo object passed in at construction.
        intent.putExtra("telStr", this.info.getToken());
        intent.setClass(this.activity, AccountChangePwdActivity.class);
        this.activity.startActivity(intent);
    }
}
