/*
 * Handles the reply to the code request from the first registration view: on a non-null reply it
 * sends the view's handler a message with what 1 and posts the listener's resendTask one second
 * later.
 */
package com.syrano.wifi.widget;

import com.syrano.base.HttpCallBack;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

import org.json.JSONObject;

class FirstSendCodeCallBack implements HttpCallBack {
	final FirstSendCodeClickListener outer;
	final AccountsLoadingDialog dialog;

	FirstSendCodeCallBack(FirstSendCodeClickListener listener, AccountsLoadingDialog dialog) {
		this.outer = listener;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(JSONObject json, String method) {
		// The dialog closes on every reply, and a null json changes nothing else.
		dialog.dismiss();
		if (json != null) {
			outer.view.handler.sendEmptyMessage(1);
			outer.handler.postDelayed(outer.resendTask, 1000);
		}
	}
}
