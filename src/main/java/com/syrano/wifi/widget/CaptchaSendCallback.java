package com.syrano.wifi.widget;

import com.syrano.base.HttpCallBack;

import org.json.JSONObject;

class CaptchaSendCallback implements HttpCallBack{
	final CaptchaSendClickListener captchaSendClickListener;
	CaptchaSendCallback(CaptchaSendClickListener captchaSendClickListener) {
		this.captchaSendClickListener = captchaSendClickListener;
	}

	@Override
	public void onResponse(JSONObject json, String method) {
		// On a null json nothing is started, so the refresh and the countdown only follow a
		// response.
		if (json != null ) {
			captchaSendClickListener.captchaView.handler.sendEmptyMessage(1);
			// The first tick runs one second later, matching the task's own 1000 ms repost.
			captchaSendClickListener.handler.postDelayed(captchaSendClickListener.runnable, 1000);
		}
	}

}
