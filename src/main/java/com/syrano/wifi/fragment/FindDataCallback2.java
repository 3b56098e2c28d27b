package com.syrano.wifi.fragment;

import org.json.JSONObject;

/**
 * Pull-to-refresh's market reply: parsed as FindDataCallback does, then message 10 ends the pull,
 * as succeeded when the reply came.
 */
class FindDataCallback2 extends FindDataCallback {

    FindDataCallback2(FindFragment findFragment) {
        super(findFragment);
    }

    @Override
    public void onResponse(JSONObject paramJSONObject, String paramString) {
        this.findFragment.isRefreshing = paramJSONObject != null;
        if (paramJSONObject != null) {
            super.onResponse(paramJSONObject, paramString);
        }
        this.findFragment.uiHandler.sendEmptyMessage(10);
    }
}
