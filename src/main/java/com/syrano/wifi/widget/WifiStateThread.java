package com.syrano.wifi.widget;

import com.syrano.commom.CommonUtil;

/**
 * Refreshes pending from CommonUtil.hasExternalNet on its own thread, and clears connecting only
 * after the status is shown.
 */
class WifiStateThread extends Thread{
	final ReconnectCallBack admin;
	WifiStateThread(ReconnectCallBack admin) {
		this.admin = admin;
	}

	@Override
	public void run() {
		admin.admin.pending = CommonUtil.hasExternalNet();
		if(admin.retry){
			admin.admin.showStatus(18);
		}
		admin.admin.connecting = false;
	}
}
