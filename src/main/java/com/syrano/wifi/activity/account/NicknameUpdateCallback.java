/*
 * Handles the User.update reply for the nickname screen. On a non-null response it posts a success
 * message and updates the stored user info from the response. It then sets result code 102, asks
 * UserInfoManager to fetch the user info again, and finishes the activity.
 */
package com.syrano.wifi.activity.account;

import com.syrano.base.HttpCallBack;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.R;

import org.json.JSONObject;

class NicknameUpdateCallback implements HttpCallBack {
    final NicknameSubmitListener submitListener;

    NicknameUpdateCallback(NicknameSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onResponse(JSONObject response, String method) {
        // A null response does nothing, so the nickname screen stays open.
        if (response != null) {
            CommonUtil.postArgMessage(R.string.accounts_set_nickname_suss);
            UserInfoManager.getInstance().updateUserInfo(response);
            this.submitListener.activity.setResult(102);
            UserInfoManager.getInstance().fetchUserInfo();
            this.submitListener.activity.finish();
            com.umeng.analytics.b.b(this.submitListener.activity.getApplicationContext(), "10038");
        }
    }
}
