/*
 * When the HTTP reply arrives, waits half a second, then starts a LoginThread to recheck external
 * network access; the reply itself is not read.
 */
package com.syrano.wifi.service;

import com.syrano.base.HttpCallBack;

import org.json.JSONObject;

class LoginCallback implements HttpCallBack {
	final WifiAdminService service;
	
	LoginCallback(WifiAdminService service) {
		this.service = service;
	}

	@Override
	public void onResponse(JSONObject json, String method) {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		new LoginThread(this).start();
	}

}
