/*
 * Handler that reloads the profile screen's user info on any message, ignoring what, arg1 and obj.
 */
package com.syrano.wifi.activity.account;

import android.os.Handler;
import android.os.Message;

class ProfileRefreshHandler extends Handler {
    final AccountProfileActivity activity;

    ProfileRefreshHandler(AccountProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        this.activity.refreshUserInfo();
    }
}
