package com.syrano.commom;

import com.syrano.base.HttpCallBack;

import org.json.JSONObject;

/**
 * Handles the auto-login response. Empty phone and password make saveLoginInfo keep the stored
 * credentials.
 */
class LoginCallBack implements HttpCallBack {
	final UserInfoManager manager;

	LoginCallBack(UserInfoManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResponse(JSONObject obj, String errMsg) {
		if (obj != null) {
			UserInfoManager.getInstance().saveLoginInfo(obj, "","");
		}
	}
}
