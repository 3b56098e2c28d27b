/*
 * Passes each non-null user-info reply to the shared UserInfoManager instance, which applies it
 * only if its userId matches the held user.
 */
package com.syrano.commom;

import com.syrano.base.HttpCallBack;

import org.json.JSONObject;

class UserInfoCallBack implements HttpCallBack {
	final UserInfoManager manager;

	UserInfoCallBack(UserInfoManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResponse(JSONObject obj , String method) {
		 if(obj != null){
			 UserInfoManager.getInstance().updateUserInfo(obj);
		 }
	}

}
