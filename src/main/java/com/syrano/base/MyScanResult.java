/*
 * Mutable holder pairing an Android ScanResult with a signal level, an SSID and a wifi type, each
 * set on its own. Defaults are null, 0, an empty string and 0, and nothing here keeps them
 * consistent with the ScanResult.
 */
package com.syrano.base;

import android.net.wifi.ScanResult;

public class MyScanResult {
    private ScanResult scanResult = null;
    private int signalLevel = 0;
    private String ssid = "";
    private int wifiType;

    public int getSignalLevel() {
        return signalLevel;
    }

    public void setSignalLevel(int signalLevel) {
        this.signalLevel = signalLevel;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public int getWifiType() {
        return wifiType;
    }

    public void setWifiType(int wifiType) {
        this.wifiType = wifiType;
    }
}
