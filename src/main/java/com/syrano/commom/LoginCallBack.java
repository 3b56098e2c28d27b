package com.syrano.commom;

import com.syrano.base.HttpCallBack;

import org.json.JSONObject;

/**
 * Handles the auto-login response. The stored phone goes back into the user; an empty password
 * makes saveLoginInfo keep the stored digest.
 */
class LoginCallBack implements HttpCallBack {
	final UserInfoManager manager;

	LoginCallBack(UserInfoManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResponse(JSONObject obj, String method) {
		if (obj != null) {
			UserInfoManager.getInstance().saveLoginInfo(obj, CommonUtil.getSharedPreference(AppConstants.PHONE_NUMBER_KEY),"");
		}
	}
}
