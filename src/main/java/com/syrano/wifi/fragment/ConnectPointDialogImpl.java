/*
 * Takes the password and share choice entered in a dialog for one scan result, stores both on the
 * owning ConnectFragment, then asks it to connect.
 */
package com.syrano.wifi.fragment;

import android.net.wifi.ScanResult;

import com.syrano.wifi.dialog.ConnectPointDialog;

public class ConnectPointDialogImpl extends ConnectPointDialog {
    final ScanResult scanResult;
    final ConnectFragment connectFragment;

    ConnectPointDialogImpl(ConnectFragment connectFragment, ScanResult scanResult) {
        super(scanResult);
        this.connectFragment = connectFragment;
        this.scanResult = scanResult;
    }

    @Override
    public void onConnect(String password, boolean sharePassword) {
        // Both values are stored before connectWifi runs, and connectWifi is handed the stored
        // password field rather than the parameter.
        connectFragment.password = password;
        connectFragment.sharePassword = sharePassword;
        connectFragment.connectWifi(scanResult, connectFragment.password, false);
        connectFragment.delayRefresh();
    }
}
