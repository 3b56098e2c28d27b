package com.syrano.wifi.activity.account;

import com.syrano.base.HttpCallBack;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.R;

import org.json.JSONObject;

/**
 * 性别修改请求回调.
 */
class SexUpdateCallback implements HttpCallBack {

    final AccountProfileActivity activity;

    SexUpdateCallback(AccountProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取性别修改结果 更新页面的UI.
     */
    @Override
    public void onResponse(JSONObject data, String method) {
        // A null data argument, even with a method name, changes nothing and shows no message. On
        // success the user info is merged, a toast is posted, fresh info is fetched, and the
        // profile is redrawn through its handler.
        if (data != null) {
            UserInfoManager.getInstance().updateUserInfo(data);
            CommonUtil.postArgMessage(R.string.accounts_set_sex_suss);
            UserInfoManager.getInstance().fetchUserInfo();
            activity.handler.sendEmptyMessage(0);
        }
    }
}
