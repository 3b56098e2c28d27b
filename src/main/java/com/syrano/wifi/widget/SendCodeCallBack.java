package com.syrano.wifi.widget;

import com.syrano.base.HttpCallBack;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

import org.json.JSONObject;

class SendCodeCallBack implements HttpCallBack {
	final SendCodeClickListener outer;
	final AccountsLoadingDialog dialog;

	SendCodeCallBack(SendCodeClickListener listener, AccountsLoadingDialog dialog) {
		this.outer = listener;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(JSONObject json, String method) {
		// The dialog closes on every reply. A null json means failure and changes nothing else.
		dialog.dismiss();
		if (json != null) {
			// Message 1 refreshes the view, and the countdown starts one second later.
			outer.captchaView.handler.sendEmptyMessage(1);
			outer.handler.postDelayed(outer.resendTask, 1000);
		}
	}
}
