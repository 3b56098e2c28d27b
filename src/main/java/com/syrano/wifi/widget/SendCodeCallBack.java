package com.syrano.wifi.widget;

import com.syrano.base.HttpCallBack;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

import org.json.JSONObject;

class SendCodeCallBack implements HttpCallBack {
	final SendCodeClickListener outer;
	final AccountsLoadingDialog dialog;

	SendCodeCallBack(SendCodeClickListener listn, AccountsLoadingDialog dialog) {
		this.outer = listn;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(JSONObject jo, String errorMsg) {
		// The dialog closes on every reply. A null jo means failure and changes nothing else.
		dialog.dismiss();
		if (jo != null) {
			// Message 1 refreshes the view, and the countdown starts one second later.
			outer.captchaView.handler.sendEmptyMessage(1);
			outer.handler.postDelayed(outer.resendTask, 1000);
		}
	}
}
