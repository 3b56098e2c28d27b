/*
 * Handles the server reply to the registration request sent from the first registration view: on a
 * non-null reply it posts a success message, stores the login info together with the phone and the
 * plain password it was given, and asks the hosting activity to finish registration.
 */
package com.syrano.wifi.widget;

import com.syrano.base.HttpCallBack;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.account.AccountRegisterActivity;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

import org.json.JSONObject;

class FirstRegisterCallBack implements HttpCallBack {

	final FirstRegisterClickListener outer;
	final AccountsLoadingDialog dialog;
	final String phone;
	final String password;

	FirstRegisterCallBack(FirstRegisterClickListener listener, AccountsLoadingDialog dialog, String phone,
			String password) {
		this.outer = listener;
		this.dialog = dialog;
		this.phone = phone;
		this.password = password;
	}

	@Override
	public void onResponse(JSONObject json, String method) {
		// The dialog closes on every reply, and a null json is a failure with no other effect.
		dialog.dismiss();
		if (json != null) {
			CommonUtil.postArgMessage(R.string.accounts_success_register);
			UserInfoManager.getInstance().saveLoginInfo(json, phone, password);
			// The instanceof test is also false for null, so any other context skips
			// finishRegistration.
			if (outer.view.mContext != null && outer.view.mContext instanceof AccountRegisterActivity) {
				((AccountRegisterActivity) outer.view.mContext).finishRegistration();
			}
			// 友盟
			com.umeng.analytics.b.b(outer.view.mContext, "10036");
		}
	}
}
