package com.syrano.wifi.fragment;

import android.content.Context;
import android.net.wifi.WifiInfo;

import com.syrano.commom.CommonUtil;
import com.syrano.commom.SavePasswordThread;
import com.syrano.wifi.widget.WifiAdmin;

/**
 * ConnectFragment's WifiAdmin: status codes go to stateHandler, connects and failures to
 * connectHandler. Once the internet is reachable, a password the user chose to share goes to the
 * portal, and on an own hotspot the free time starts ticking.
 */
class WifiStateListener extends WifiAdmin {
    final ConnectFragment connectFragment;

    WifiStateListener(ConnectFragment connectFragment, Context context, SavePasswordThread savePasswordThread) {
        super(context, savePasswordThread);
        this.connectFragment = connectFragment;
    }

    @Override
    public void showStatus(int code) {
        WifiInfo info = getConnectionInfo();
        if (code == 18 && isExternalNet() && info != null) {
            if (connectFragment.sharePassword) {
                connectFragment.sharePassword = false;
                savePasswordThread.enqueueSave("wifi.add",
                        "mac=" + CommonUtil.formatMac(info.getBSSID()),
                        "ssid=" + CommonUtil.urlEncode(CommonUtil.stripQuotes(info.getSSID())),
                        "password=" + CommonUtil.urlEncode(connectFragment.password));
            }
            if (CommonUtil.isOwnSsid(info.getSSID()) && CommonUtil.isLoggedIn()) {
                heartbeat.addHeartTask();
            }
        }
        connectFragment.stateHandler.sendEmptyMessage(code);
    }

    @Override
    public void onConnectionChanged() {
        connectFragment.connectHandler.sendEmptyMessage(1);
    }

    @Override
    public void onConnectFailed() {
        connectFragment.sharePassword = false;
        connectFragment.connectHandler.sendEmptyMessage(2);
    }
}
