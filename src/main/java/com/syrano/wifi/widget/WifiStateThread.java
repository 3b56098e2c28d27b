package com.syrano.wifi.widget;

import com.syrano.commom.CommonUtil;

/**
 * Refreshes externalNet from CommonUtil.hasExternalNet on its own thread, and clears connecting
 * only after the status is shown.
 */
class WifiStateThread extends Thread{
	final ReconnectCallBack callback;
	WifiStateThread(ReconnectCallBack callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.admin.externalNet = CommonUtil.hasExternalNet();
		if(callback.retry){
			callback.admin.showStatus(18);
		}
		callback.admin.connecting = false;
	}
}
