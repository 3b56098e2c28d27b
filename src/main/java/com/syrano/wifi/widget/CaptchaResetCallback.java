/*
 * HTTP callback for the reset-password request that CaptchaSubmitClickListener sends. It dismisses
 * that listener's loading dialog on every response, null or not, and moves the hosting
 * AccountFindPwdActivity to step 4 only when JSON arrives.
 */
package com.syrano.wifi.widget;

import com.syrano.base.HttpCallBack;
import com.syrano.wifi.activity.account.AccountFindPwdActivity;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

import org.json.JSONObject;

class CaptchaResetCallback implements HttpCallBack{
	final CaptchaSubmitClickListener captchaSubmitClickListener;
	final AccountsLoadingDialog dialog;
	CaptchaResetCallback(CaptchaSubmitClickListener captchaSubmitClickListener,AccountsLoadingDialog dialog) {
		this.captchaSubmitClickListener = captchaSubmitClickListener;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(JSONObject json, String method) {
		dialog.dismiss();
		// The cast in this branch holds because the submit listener sends the request only after
		// checking that mContext is an AccountFindPwdActivity.
		if (json != null) {
			// 跳转到step4
			((AccountFindPwdActivity) captchaSubmitClickListener.captchaView.mContext).goToStep(4, "");
		} 
	}
	
}
