/*
 * Opens the nickname editor from the profile screen and waits for a result.
 */
package com.syrano.wifi.activity.account;

import android.content.Intent;
import android.view.View;

/**
 * 进入昵称修改界面 事件监听器.
 */
class NicknameClickListener implements View.OnClickListener {

    final AccountProfileActivity activity;

    NicknameClickListener(AccountProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AccountNicknameActivity.class);
        // 102 is the request code here. AccountProfileActivity refreshes when the result code is
        // 102, without checking the request code.
        activity.startActivityForResult(intent, 102);
    }
}
