package com.syrano.wifi.widget;

import com.syrano.base.HttpCallBack;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.account.AccountRegisterActivity;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

import org.json.JSONObject;

/**
 * Handles the register reply by saving login info and ending registration.
 */
class RegisterCallBack implements HttpCallBack {
	final RegisterClickListener outer;
	final AccountsLoadingDialog dialog;

	RegisterCallBack(RegisterClickListener listener, AccountsLoadingDialog dialog) {
		this.outer = listener;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(JSONObject json, String method) {
		dialog.dismiss();
		// A null json is a failure, and only the dialog is closed.
		if (json != null) {
			CommonUtil.postArgMessage(R.string.accounts_set_password_suss);
			// This stores the plain password, not the digest sent to the server.
			UserInfoManager.getInstance().saveLoginInfo(json, outer.captchaView.phoneNumber,
					outer.captchaView.password);

			// finishRegistration runs only when hosted by an AccountRegisterActivity.
			if (outer.captchaView.mContext != null
					&& outer.captchaView.mContext instanceof AccountRegisterActivity) {
				((AccountRegisterActivity) outer.captchaView.mContext).finishRegistration();
			}
		}
	}
}
