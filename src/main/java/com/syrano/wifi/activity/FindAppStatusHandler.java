/*
 * Keeps the install button's text and appInfo's install type in step: message 1 sets type 2,
 * message 2 sets type 3 and message 3 sets type 1, each with its own label.
 * FindAppInstallClickListener reads that type on the next tap.
 */
package com.syrano.wifi.activity;

import android.os.Handler;
import android.os.Message;

class FindAppStatusHandler extends Handler {
    final FindAppActivity activity;

    FindAppStatusHandler(FindAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.installStateView.setText("秒装");
            activity.appInfo.setInstallType(2);
        }
        if (msg.what == 2) {
            activity.installStateView.setText("下载中");
            activity.appInfo.setInstallType(3);
        }
        if (msg.what == 3) {
            activity.installStateView.setText("下载");
            activity.appInfo.setInstallType(1);
        }
    }
}
