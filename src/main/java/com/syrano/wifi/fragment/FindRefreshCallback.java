package com.syrano.wifi.fragment;

import org.json.JSONObject;

/**
 * Pull-to-refresh's market reply: parsed as FindDataCallback does, then message 10 ends the pull,
 * as succeeded when the reply came.
 */
class FindRefreshCallback extends FindDataCallback {

    FindRefreshCallback(FindFragment findFragment) {
        super(findFragment);
    }

    @Override
    public void onResponse(JSONObject json, String method) {
        this.findFragment.isRefreshing = json != null;
        if (json != null) {
            super.onResponse(json, method);
        }
        this.findFragment.uiHandler.sendEmptyMessage(10);
    }
}
