/*
 * Probes external access in the background, saves the result on the service, then sends message 0
 * so StatusHandler refreshes the notification.
 */
package com.syrano.wifi.service;

import com.syrano.commom.CommonUtil;

class NetworkCheckThread extends Thread {
	final WifiStateReceiver receiver;
	
	NetworkCheckThread(WifiStateReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void run() {
		receiver.service.isExternalNet = CommonUtil.hasExternalNet();
		receiver.service.handler.sendEmptyMessage(0);
	}

}
