package com.syrano.wifi.widget;

import com.syrano.base.HttpCallBack;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

import org.json.JSONObject;

/**
 * Handles the captcha-request reply for the first registration view.
 */
class FirstSendCodeCallBack implements HttpCallBack {
	final FirstSendCodeClickListener outer;
	final AccountsLoadingDialog dialog;

	FirstSendCodeCallBack(FirstSendCodeClickListener listn, AccountsLoadingDialog dialog) {
		this.outer = listn;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(JSONObject jo, String errorMsg) {
		// The dialog closes on every reply, and a null jo changes nothing else.
		dialog.dismiss();
		if (jo != null) {
			// Message 1 refreshes the view, and the countdown starts one second later.
			outer.view.handler.sendEmptyMessage(1);
			outer.handler.postDelayed(outer.resendTask, 1000);
		}
	}
}
