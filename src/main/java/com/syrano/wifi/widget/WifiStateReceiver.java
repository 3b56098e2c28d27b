/*
 * Turns system Wi-Fi and connectivity broadcasts into calls on a WifiAdmin. It shares the admin's
 * addingNetwork flag with the connect flow: the enabling state sets it, a connected Wi-Fi network
 * clears it, and while it is set a disconnect broadcast is ignored. When connectivity is lost it
 * resets externalNet and the heartbeat, and calls forgetNetwork on the current network if its
 * BSSID is in trustedEntries.
 */
package com.syrano.wifi.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.syrano.commom.CommonUtil;

class WifiStateReceiver extends BroadcastReceiver {

	final WifiAdmin admin;

	WifiStateReceiver(WifiAdmin admin) {
		this.admin = admin;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		CommonUtil.logDebug("WifiAdmin", "===isLink===== " + admin.addingNetwork);
		if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
			CommonUtil.logDebug("WifiAdmin", "=======NETWORK_STATE=======");
			NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			if (networkInfo != null) {
				CommonUtil.logDebug("WifiAdmin", "======= getState=======" + networkInfo.getState());
				// Network info of any type other than Wi-Fi is ignored.
				if (networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
					return;
				}
				if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
					admin.addingNetwork = false;
					admin.startAutoConnect(true);
					admin.updateConnectionState();
					admin.cancelTimeoutTimer();
					admin.onConnectionChanged();
				} else if (networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
					// A disconnect seen while a network is still being added counts as part of
					// that attempt and is skipped.
					if (admin.addingNetwork) {
						return;
					}
					admin.externalNet = false;
					admin.heartbeat.onDisconnected();
					admin.showStatus(17);
				}
			}
		} else if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
			CommonUtil.logDebug("WifiAdmin", "=======WIFI_STATE=======");
			// The state comes from admin.getWifiState() rather than the intent extra; disabled and
			// enabled share one status, and any other state shows nothing.
			switch (admin.getWifiState()) {
			case WifiManager.WIFI_STATE_DISABLING:
				admin.showStatus(19);
				break;
			case WifiManager.WIFI_STATE_DISABLED:
			case WifiManager.WIFI_STATE_ENABLED:
				admin.showStatus(9);
				break;
			case WifiManager.WIFI_STATE_ENABLING:
				admin.addingNetwork = true;
				admin.showStatus(19);
				break;
			}
		} else if (intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
			CommonUtil.logDebug("WifiAdmin", "=======SUPPLICANT_STATE=======");
		} else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			CommonUtil.logDebug("WifiAdmin", "=======CONNECTIVITY_ACTION=======");

			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			CommonUtil.logDebug("WifiAdmin", "========CONNECTIVITY_ACTION======" + wifiNetworkInfo.isConnected());

			if (!wifiNetworkInfo.isConnected()) {
				admin.heartbeat.onDisconnected();
				admin.externalNet = false;
			}
			WifiInfo info = admin.getConnectionInfo();
			// The BSSID of the last connection is looked up in trustedEntries; a match calls
			// forgetNetwork with that network's SSID.
			if (!wifiNetworkInfo.isConnected() && info != null) {
				String bssid = info.getBSSID();
				if (admin.trustedEntries.containsKey(bssid)) {
					admin.forgetNetwork(info.getSSID());
				}
			}

		}
	}

}
