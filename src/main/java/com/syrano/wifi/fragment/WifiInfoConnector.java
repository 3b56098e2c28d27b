package com.syrano.wifi.fragment;

import android.net.wifi.WifiInfo;

import com.syrano.wifi.dialog.ConnectedFragment;

/**
 * The connected network's dialog: its confirm button disconnects.
 */
public class WifiInfoConnector extends ConnectedFragment {
    final ConnectFragment connectFragment;

    final WifiInfo wifiInfo;

    WifiInfoConnector(ConnectFragment connectFragment, WifiInfo wifiInfo) {
        super(wifiInfo);
        this.connectFragment = connectFragment;
        this.wifiInfo = wifiInfo;
    }

    @Override
    public void onDone() {
        connectFragment.onDisconnect();
    }
}
