/*
 * Shows the sex selection dialog from the profile screen.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

import com.syrano.wifi.dialog.SexSetDialog;

/**
 * 打开性别设置界面 事件监听器.
 */
class SexClickListener implements View.OnClickListener {

    final AccountProfileActivity activity;

    SexClickListener(AccountProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * 打开性别设置界面.
     */
    @Override
    public void onClick(View v) {

        // A new dialog is created on each click. AccountProfileActivity implements
        // SexSetDialog.SexSelectListener, and its onSexSelected sends the update.
        SexSetDialog sexSelectDialog = new SexSetDialog();
        // "sexSetDialog" is the tag under which the activity's FragmentManager holds the dialog.
        sexSelectDialog.show(activity.getFragmentManager(), "sexSetDialog");
    }
}
