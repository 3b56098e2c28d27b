/*
 * Receives the Login.run reply sent by LoginSubmitListener. On a non-null response it stores the
 * login through UserInfoManager with the phone and the password as typed, then finishes the login
 * screen with its result.
 */
package com.syrano.wifi.activity.account;

import com.syrano.base.HttpCallBack;
import com.syrano.commom.UserInfoManager;

import org.json.JSONObject;

class LoginCallback implements HttpCallBack {
    final LoginSubmitListener submitListener;
    final String phone;
    final String password;

    LoginCallback(LoginSubmitListener submitListener, String phone, String password) {
        this.submitListener = submitListener;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onResponse(JSONObject response, String method) {
        // A null response skips everything, so the login screen stays open.
        if (response != null) {
            UserInfoManager.getInstance().saveLoginInfo(response, phone, password);
            this.submitListener.activity.finishWithResult();
            com.umeng.analytics.b.b(this.submitListener.activity.getApplicationContext(), "10035");
        }
    }
}
