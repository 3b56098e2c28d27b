/*
 * On any reply, including a null one, pauses the calling thread 100 ms and then starts a
 * WifiStateThread given this callback.
 */
package com.syrano.wifi.widget;

import com.syrano.base.HttpCallBack;

import org.json.JSONObject;

class ReconnectCallBack implements HttpCallBack {

	final WifiAdmin admin;
	final boolean retry;

	ReconnectCallBack(WifiAdmin admin, boolean retry) {
		this.admin = admin;
		this.retry = retry;
	}

	@Override
	public void onResponse(JSONObject json, String method) {
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		new WifiStateThread(this).start();
	}

}
