/*
 * Reconciles the locally counted free time with the value the ping response reports. The server
 * value replaces the local one only when they differ by more than 120 or the local count has
 * reached zero or below. For example, local 500 against server 560 keeps 500, while server 700
 * replaces it.
 */
package com.syrano.commom;

import com.syrano.base.HttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class FreeTimeCallback
implements HttpCallBack {
    final HeartbeatScheduler.PingTask pingTask;

    FreeTimeCallback(HeartbeatScheduler.PingTask pingTask) {
        this.pingTask = pingTask;
    }

    @Override
    public void onResponse(JSONObject json, String method) {
        if (json != null) {
            try {
                int freetime = json.getInt("freetime");
                if (Math.abs(UserInfoManager.getInstance().getFreeTime() - freetime) > 120) {
                    UserInfoManager.getInstance().setFreeTime(freetime);
                }
                if (UserInfoManager.getInstance().getFreeTime() <= 0) {
                    UserInfoManager.getInstance().setFreeTime(freetime);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
