/*
 * HTTP callback for the Login.resetPassword request that FirstViewSubmitClickListener sends. It
 * dismisses that listener's loading dialog on every response. On a non-null JSON it also posts the
 * success message and moves the hosting AccountFindPwdActivity to step 4.
 */
package com.syrano.wifi.widget;

import com.syrano.base.HttpCallBack;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.account.AccountFindPwdActivity;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

import org.json.JSONObject;

class FirstViewSubmitCallback implements HttpCallBack{
	final FirstViewSubmitClickListener firstViewSubmitClickListener;
	final AccountsLoadingDialog dialog;
	FirstViewSubmitCallback(FirstViewSubmitClickListener firstViewSubmitClickListener, AccountsLoadingDialog dialog) {
		this.firstViewSubmitClickListener = firstViewSubmitClickListener;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(JSONObject json, String method) {
		dialog.dismiss();
		// The activity cast below relies on the submit listener having sent the request only when
		// mContext is an AccountFindPwdActivity.
		if (json != null) {
			CommonUtil.postArgMessage(R.string.accounts_set_password_suss);
			// 跳转到step4
			((AccountFindPwdActivity) firstViewSubmitClickListener.firstView.mContext).goToStep(4, "");
			com.umeng.analytics.b.b(firstViewSubmitClickListener.firstView.mContext, "10039");
		} 
	}

}
