package com.syrano.wifi.widget;

import com.syrano.commom.CommonUtil;

/**
 * Same steps as WifiStateThread, but takes the admin and the scan flag directly.
 */
class WifiInitThread extends Thread{
	final WifiAdmin wifiAdmin;
	final boolean scan;
	WifiInitThread(WifiAdmin wifiAdmin,boolean scan) {
		super();
		this.wifiAdmin = wifiAdmin;
		this.scan = scan;
	}

	@Override
	public void run() {
		wifiAdmin.externalNet = CommonUtil.hasExternalNet();
		if(scan)wifiAdmin.showStatus(18);
		// Cleared last, so connecting stays true until externalNet and the status are updated.
		wifiAdmin.connecting = false;
	}
}
