package com.syrano.wifi.fragment;

import android.os.Handler;
import android.os.Message;

import com.syrano.wifi.view.PullToRefreshLayout;

/**
 * Message 0, a second after a pull: rescan and end the pull.
 */
class RefreshHandler extends Handler {
    final ConnectFragment connectFragment;

    final PullToRefreshLayout layout;

    RefreshHandler(ConnectFragment connectFragment, PullToRefreshLayout layout) {
        this.connectFragment = connectFragment;
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        connectFragment.refreshWifi();
        layout.refreshFinish(0);
    }
}
