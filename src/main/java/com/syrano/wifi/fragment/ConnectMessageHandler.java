/*
 * Turns connection messages into steps on the Wi-Fi fragment, chosen by message code; each message
 * handled ends in updateState.
 */
package com.syrano.wifi.fragment;

import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.Message;

import com.syrano.base.MySerializable;

/**
 * stateHandler: 0 disconnected by the user, 2 Wi-Fi turned on, 5 the portal's password (Bundle
 * "info"), 6 no password from the portal, and WifiAdmin's status codes 9, 17, 18 and 19.
 */
class ConnectMessageHandler extends Handler {
    final ConnectFragment connectFragment;

    ConnectMessageHandler(ConnectFragment connectFragment) {
        this.connectFragment = connectFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Without a view the whole message is dropped, updateState included.
        if (connectFragment.getView() == null) {
            return;
        }
        switch (msg.what) {
            case 9:
                connectFragment.updateOpenWifiView();
                // then rescans, as 2 does
            case 2:
                connectFragment.refreshWifi();
                break;
            case 5:
                MySerializable info = (MySerializable) msg.getData().getSerializable("info");
                // Connects to the network in the Bundle's payload with its password, then asks for
                // a delayed refresh.
                connectFragment.connectWifi(info.getScanResult(), info.getPassword(), false);
                connectFragment.delayRefresh();
                break;
            case 6:
                // msg.obj must be a ScanResult here, or the cast throws.
                connectFragment.showConnectDialog((ScanResult) msg.obj);
                break;
            case 0:
            case 17:
                // User disconnect and code 17 share one teardown: the spread and sub fragments are
                // removed before the delayed refresh.
                connectFragment.removeSpreadFragment();
                connectFragment.removeSubFragment();
                connectFragment.delayRefresh();
                break;
            case 18:
                connectFragment.handleConnectionChange(true);
                connectFragment.showSpreadFragment();
                break;
            case 19:
                connectFragment.updateOpenWifiView();
                break;
        }
        // Also reached for codes with no case, since the switch has no default.
        connectFragment.updateState();
    }
}
