/*
 * Serializable holder for a SpreadAppInfo, a wifi ScanResult and a password string, each read and
 * written through its own accessor; all three start as null.
 */
package com.syrano.base;

import android.net.wifi.ScanResult;

import java.io.Serializable;

@SuppressWarnings("serial")
public class MySerializable implements Serializable {

	private SpreadAppInfo appInfo;
	private ScanResult mScanResult;
	private String password;
	public SpreadAppInfo getAppInfo() {
		return appInfo;
	}
	public void setAppInfo(SpreadAppInfo appInfo) {
		this.appInfo = appInfo;
	}
	public ScanResult getScanResult() {
		return mScanResult;
	}
	public void setScanResult(ScanResult mScanResult) {
		this.mScanResult = mScanResult;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}
