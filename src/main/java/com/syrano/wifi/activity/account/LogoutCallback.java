/*
 * Callback for the logout API call that discards the response, since LogoutClickListener clears
 * local user data without waiting for it.
 */
package com.syrano.wifi.activity.account;

import com.syrano.base.HttpCallBack;

import org.json.JSONObject;

/**
 * 退出登录请求回调.
 */
class LogoutCallback implements HttpCallBack {

    final LogoutClickListener logoutListener;

    LogoutCallback(LogoutClickListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    /**
     * 无需处理回调.
     */
    @Override
    public void onResponse(JSONObject data, String method) {
    }
}
