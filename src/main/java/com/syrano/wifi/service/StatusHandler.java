/*
 * Turns the service's shared isExternalNet and wifiInfo state into the prompt notification, and
 * acts only on message 0, which NetworkCheckThread sends. With external access the notification is
 * removed. Without it, and with a known Wi-Fi connection, the title, description, button text and
 * ticker are filled in from the SSID and from whether it is one of the app's own networks. The
 * notification is then posted under the service's fixed id.
 */
package com.syrano.wifi.service;

import android.app.Notification;
import android.os.Handler;
import android.os.Message;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;

class StatusHandler extends Handler {
	final WifiAdminService service;
	
	StatusHandler(WifiAdminService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		CommonUtil.logDebug("WifiAdminService", "==handleMessage==isExternalNet="+service.isExternalNet);

		switch (msg.what) {
		case 0:
			if (service.isExternalNet) {
				service.notificationManager.cancel(service.notificationId);
			} else {
				
				// A null wifiInfo means the last Wi-Fi event was not a connection, so nothing is
				// posted.
				if (service.wifiInfo != null) {
					service.notificationViews.setTextViewText(R.id.tv_noti_title, this.service.getString(
							R.string.notification_title, service.wifiInfo.getSSID()));
					
					// Own networks get the login wording and other networks the verify wording;
					// both use the same button.
					if (CommonUtil.isOwnSsid(service.wifiInfo.getSSID())) {
						service.notificationViews.setTextViewText(R.id.tv_noti_des,
								service.getResources().getString(R.string.notification_des_login));
						service.notificationViews.setTextViewText(R.id.btn_login, 
								service.getResources().getString(R.string.notification_login));
					} else {
						service.notificationViews.setTextViewText(R.id.tv_noti_des, 
								service.getResources().getString(R.string.notification_des_verify));
						service.notificationViews.setTextViewText(R.id.btn_login,
								service.getResources().getString(R.string.notification_verify));
					}
					
					service.notificationBuilder.setTicker(
							this.service.getString(R.string.notification_ticker,
									service.wifiInfo.getSSID()));
					// Rebuilt each time, so the changed views and ticker text take effect. FLAG_NO_CLEAR
					// has no builder setter, so it is set on each notification posted.
					Notification notification = service.notificationBuilder.build();
					notification.flags |= Notification.FLAG_NO_CLEAR;
					service.notificationManager.notify(service.notificationId, notification);
				}
			}
			break;
		}
	}
	
}
