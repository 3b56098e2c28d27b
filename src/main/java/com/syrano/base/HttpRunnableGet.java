/*
 * Runs one GET request with the user token appended to the URL and hands the outcome to an
 * HttpCallBack, with no caching and no error handling toward the user. A response holding an error
 * key, or no response at all, reaches the callback as null data and an empty method; otherwise the
 * callback gets the data object and method string.
 */
package com.syrano.base;

import com.syrano.commom.CommonUtil;
import com.syrano.commom.HttpUtil;
import com.syrano.commom.UserInfoManager;

import org.json.JSONObject;

public class HttpRunnableGet implements Runnable {
    private final String TAG = "HttpRunnableGet";
    private final String url;
    private final String params;
    private final HttpCallBack callback;

    public HttpRunnableGet(HttpCallBack callback, String url, String params) {
        this.callback = callback;
        this.url = url;
        this.params = params;
    }

    public void run() {
        JSONObject data = HttpUtil.requestGet(url + "&token=" + UserInfoManager.getInstance().getToken()+"&", params);
        try {
            if (callback != null) {
                if (data != null) {
                    CommonUtil.logDebug(TAG, "======data====makeGetClientRequest=====" + data.toString());
                    if (data.has("error")) {
                        callback.onResponse(null, "");
                    } else {
                        callback.onResponse(data.getJSONObject("data"), data.getString("method"));
                    }
                } else {
                    Thread.sleep(100);
                    callback.onResponse(null, "");
                }
            }
        } catch (Exception e) {
            CommonUtil.logDebug(TAG, "=HttpRunnable= " + e.toString());
        }
    }
}
