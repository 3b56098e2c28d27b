/*
 * Follows Wi-Fi broadcasts for WifiAdminService. On a Wi-Fi CONNECTED state it saves the
 * connection info and starts NetworkCheckThread, and on any other Wi-Fi state it clears that info.
 * On the app's cancel broadcast it removes the prompt notification.
 */
package com.syrano.wifi.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;

import com.syrano.commom.AppConstants;
import com.syrano.commom.CommonUtil;

/**
 * WIFI状态监听广播接收
 */
class WifiStateReceiver extends BroadcastReceiver {
	final WifiAdminService service;
	
	WifiStateReceiver(WifiAdminService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
			CommonUtil.logDebug("WifiAdminService", "======onReceive=======NETWORK_STATE_CHANGED_ACTION====");
			NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			if (info != null) {
				// Events for other network types leave wifiInfo unchanged.
				if ((ConnectivityManager.TYPE_WIFI == info.getType())) {
					if (info.getState().equals(State.CONNECTED)) {
						service.wifiInfo = intent
								.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
						try {
							// Waits half a second on the thread delivering the broadcast before
							// starting the probe.
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}	
						new NetworkCheckThread(this).start();
					} else {
						service.wifiInfo = null;
					}
				}
			}
		} else if (intent.getAction().equals(AppConstants.BROADCAST_CANCEL_ACTION)){
			service.notificationManager.cancel(service.notificationId);
		}
	}

}
