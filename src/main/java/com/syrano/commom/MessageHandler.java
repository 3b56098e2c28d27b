/*
 * Runs app-wide UI actions posted by other code. what 0 shows obj as a short toast, and what 1
 * shows the string resource whose id is in arg1. what 2 clears the stored user and opens the login
 * screen unless the shared context already is that screen. Other codes are ignored.
 */
package com.syrano.commom;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.syrano.wifi.activity.account.AccountLoginActivity;

final class MessageHandler
extends Handler {
    MessageHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            Toast.makeText(CommonUtil.context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
        } else if (msg.what == 1) {
            Toast.makeText(CommonUtil.context, msg.arg1, Toast.LENGTH_SHORT).show();
        } else if (msg.what == 2) {
            UserInfoManager.getInstance().clearUserInfo();
            if (!(CommonUtil.context instanceof AccountLoginActivity)) {
                Intent intent = new Intent();
                intent.setClass(CommonUtil.context, AccountLoginActivity.class);
                CommonUtil.context.startActivity(intent);
            }
        }
    }
}
