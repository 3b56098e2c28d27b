/*
 * Runs one POST request on whichever thread executes it and hands the result to an HttpCallBack.
 * It can also replay a fresh enough copy from shared preferences instead of using the network. The
 * cache key is the URL concatenated with the params. A successful response is stored under that
 * key with a saveTime stamp, and an entry younger than cacheTimeMillis is replayed with its stored
 * data and method. Error responses with codes 1002, 4010 or 4012 first go through UserInfoManager;
 * then the callback receives null data and an empty method.
 */
package com.syrano.base;

import com.syrano.commom.CommonUtil;
import com.syrano.commom.HttpUtil;
import com.syrano.commom.UserInfoManager;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRunnable implements Runnable {
    private final String TAG = "HttpRunnable";
    private final String url;
    private final String params;
    private final HttpCallBack callback;
    private final boolean showErrors;
    /**
     * Passed through to HttpUtil.requestPost; the preference lookup in run depends only on
     * cacheTimeMillis, not on this flag.
     */
    private final boolean useCache;
    /**
     * Maximum age in milliseconds of a replayable cached response; zero, as the three-argument
     * constructor sets, skips the lookup, yet successful responses are still saved after every
     * request.
     */
    private final long cacheTimeMillis;

    public HttpRunnable(HttpCallBack callback, String apiUrl, String params) {
        this.callback = callback;
        this.url = apiUrl;
        this.showErrors = false;
        this.params = params;
        this.useCache = false;
        this.cacheTimeMillis = 0;
    }

    /**
     * A positive cacheTimeMillis enables the preference lookup, and showErrors decides whether
     * error texts are posted through CommonUtil.postTextMessage and how code 1002 is handled.
     */
    public HttpRunnable(HttpCallBack callback, boolean showErrors, String apiUrl, String params, long cacheTimeMillis) {
        this.callback = callback;
        this.url = apiUrl;
        this.showErrors = showErrors;
        this.params = params;
        this.useCache = true;
        this.cacheTimeMillis = cacheTimeMillis;
    }

    public void run() {
        if (cacheTimeMillis > 0) {
            try {
                // An entry that is not valid JSON, or that lacks saveTime, data or method, throws
                // JSONException, which is caught below so the request falls through to the
                // network.
                String cacheStr = CommonUtil.getSharedPreference(url + params);
                JSONObject cached = new JSONObject(cacheStr);
                if (cached != null) {
                    CommonUtil.logDebug(TAG, "==apiUrl + output==" + (url + params));
                    CommonUtil.logDebug(TAG, "======cacheStr=========" + cacheStr);
                    long saveTimeTicks = cached.getLong("saveTime");
                    // Example: an entry saved at t=1000 with cacheTimeMillis 60000 is 49000 ms old
                    // at t=50000 and is replayed; at t=70000 it is removed and the network is
                    // used.
                    if (System.currentTimeMillis() - saveTimeTicks < cacheTimeMillis) {
                        try {
                            // The cached reply comes after a 100 ms pause on the same thread, and
                            // run returns without making a request.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        callback.onResponse(cached.getJSONObject("data"), cached.getString("method"));
                        return;
                    }
                    CommonUtil.removeSharedPreference(url + params);
                }
            } catch (JSONException e) {
                CommonUtil.logDebug(TAG, "==cache===e=====" + e);
                e.printStackTrace();
            }
        }
        // The appended token text starts with an ampersand, so the URL must already carry a query
        // part; the cache key still uses the URL without the token.
        JSONObject data = HttpUtil.requestPost(url + "&token=" + UserInfoManager.getInstance().getToken()+"&", params,useCache);
        try {
            if (callback != null) {
                if (data != null) {
                    CommonUtil.logDebug(TAG, "======data=========" + data.toString());
                    if (data.has("error")) {
                        try {
                            JSONObject errorJsonObject = data.getJSONObject("error");
                            if (errorJsonObject.has("code")) {
                                // Code 1002 calls CommonUtil.postFinished when showErrors is set
                                // and autoLogin otherwise; 4010 falls through to 4012, and both
                                // clear the stored user info.
                                switch (errorJsonObject.getInt("code")) {
                                    case 1002:
                                        if (showErrors) {
                                            CommonUtil.postFinished();
                                        } else {
                                            UserInfoManager.getInstance().autoLogin();
                                        }
                                        break;
                                    case 4010:

                                    case 4012:
                                        UserInfoManager.getInstance().clearUserInfo();
                                        break;
                                    default:
                                        break;
                                }
                            }
                            if (showErrors)
                                CommonUtil.postTextMessage(errorJsonObject.getString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Every error response ends here with null data and an empty method, even
                        // when the error object itself could not be read.
                        callback.onResponse(null, "");
                    } else {
                        // The stamp goes on the whole response, so the stored entry has the data
                        // and method keys the replay path reads, plus saveTime.
                        data.put("saveTime", System.currentTimeMillis());
                        callback.onResponse(data.getJSONObject("data"), data.getString("method"));
                        // The store happens only after the callback returns; an exception from the
                        // callback or a missing data or method key skips it through the outer
                        // catch.
                        CommonUtil.removeSharedPreference(url + params);
                        CommonUtil.saveSharedPreference(url + params, data.toString());
                    }
                } else {
                    // A null result from HttpUtil reaches the callback as null data and an empty
                    // method after a 100 ms pause, with a fixed text message posted only when
                    // showErrors is set.
                    Thread.sleep(100);
                    callback.onResponse(null, "");
                    if (showErrors)
                        CommonUtil.postTextMessage("网络错误");
                }
            }
        } catch (Exception e) {
            CommonUtil.logDebug(TAG, "=HttpRunnable= " + e.toString());
        }
    }
}
