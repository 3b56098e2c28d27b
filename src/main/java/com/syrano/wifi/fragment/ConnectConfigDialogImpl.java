/*
 * Runs the connect and forget actions of a dialog built for one scan result that already has a
 * saved configuration. Both actions call back into the owning ConnectFragment and its wifiAdmin.
 */
package com.syrano.wifi.fragment;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

import com.syrano.wifi.dialog.ConfigConnectDialog;

public class ConnectConfigDialogImpl extends ConfigConnectDialog {
    final ConnectFragment connectFragment;

    final ScanResult scanResult;

    final WifiConfiguration config;

    ConnectConfigDialogImpl(ConnectFragment connectFragment, ScanResult scanResult, WifiConfiguration config) {
        super(scanResult);
        this.connectFragment = connectFragment;
        this.scanResult = scanResult;
        this.config = config;
    }

    @Override
    public void onDelete() {
        // Forgets the network by the scan result's SSID, not through the stored config.
        connectFragment.forgetWifi(scanResult.SSID);
    }

    @Override
    public void onConnect() {
        connectFragment.removeSpreadFragment();
        connectFragment.wifiAdmin.enableWifi();
        // The chosen scan result is recorded in wifiAdmin before connectConfiguration runs.
        connectFragment.wifiAdmin.setSelectedResult(scanResult);
        connectFragment.testSpeed = 0;
        connectFragment.wifiAdmin.connectConfiguration(config, false);
        connectFragment.delayRefresh();
    }
}
