/*
 * Logs the user out from the profile screen and closes that screen.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 执行退出登录请求 事件监听器.
 */
class LogoutClickListener implements View.OnClickListener {

    final AccountProfileActivity activity;

    LogoutClickListener(AccountProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * 发送退出登录请求.
     */
    @Override
    public void onClick(View v) {
        // The request is only sent here. Local user data is cleared and the screen finished right
        // away, without waiting for the reply, which LogoutCallback ignores.
        CommonUtil.sendApiRequest(new LogoutCallback(this), false, 0L, "User.logout");
        UserInfoManager.getInstance().clearUserInfo();
        // Result code 101 goes to whatever started the profile screen for a result.
        activity.setResult(101);
        activity.finish();
        // Records an analytics event through MobclickAgent after finish(), which only schedules
        // the close, using the application context.
        MobclickAgent.onEvent(activity.getApplicationContext(), "10040");
    }
}
