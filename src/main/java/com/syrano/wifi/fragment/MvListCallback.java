package com.syrano.wifi.fragment;

import com.syrano.base.HttpCallBack;

import org.json.JSONObject;

/**
 * The MV index: fills mvInfos anew, then shows the media row (message 7), or hides it when there
 * is nothing (message 8).
 */
class MvListCallback implements HttpCallBack {
    final FindFragment fragment;

    MvListCallback(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject jsonObject, String method) {
        if (jsonObject != null) {
            fragment.mvInfos.clear();
            fragment.parseMvList(jsonObject);
        }
        fragment.uiHandler.sendEmptyMessage(fragment.mvInfos.isEmpty() ? 8 : 7);
    }
}
