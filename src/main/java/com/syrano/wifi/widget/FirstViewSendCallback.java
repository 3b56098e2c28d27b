/*
 * HTTP callback for the Login.forgot request from FirstViewNextClickListener. On a reply it sends
 * message 1 to the first view's handler and posts the listener's countdown runnable one second
 * later, so the first tick already counts one second down.
 */
package com.syrano.wifi.widget;

import com.syrano.base.HttpCallBack;

import org.json.JSONObject;

class FirstViewSendCallback implements HttpCallBack{
	final FirstViewNextClickListener firstViewNextClickListener;
	FirstViewSendCallback(FirstViewNextClickListener firstViewNextClickListener) {
		this.firstViewNextClickListener = firstViewNextClickListener;
	}
	@Override
	public void onResponse(JSONObject json, String method) {
		// On a null json neither the refresh nor the countdown starts.
		if (json != null ) {
			firstViewNextClickListener.firstView.handler.sendEmptyMessage(1);
			firstViewNextClickListener.handler.postDelayed(firstViewNextClickListener.runnable, 1000);
		}
	}
}
