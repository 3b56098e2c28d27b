/*
 * Click handler on the account profile screen that opens a new ChangeHeadDialog through the
 * activity's fragment manager, under the tag changeAvatarDialog.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

import com.syrano.wifi.dialog.ChangeHeadDialog;

class ChangeAvatarListener implements View.OnClickListener {
    final AccountProfileActivity activity;

    ChangeAvatarListener(AccountProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ChangeHeadDialog().show(this.activity.getFragmentManager(), "changeAvatarDialog");
    }
}
