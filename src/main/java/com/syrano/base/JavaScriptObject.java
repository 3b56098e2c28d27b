/*
 * Bridge whose JavascriptInterface methods are callable from JavaScript in a WebView and forward
 * page actions into the app. back posts message 1 to a WebViewHandler built around this object.
 * download hands a SpreadAppInfo to LoadFileUtil together with a JsDownloadListener holding this
 * object and the page's id. openLoginIn starts the login activity, and onGetUserInfo asks
 * UserInfoManager to refresh. Android calls these methods on a WebView background thread, not on
 * the UI thread.
 */
package com.syrano.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.syrano.commom.CommonUtil;
import com.syrano.commom.LoadFileUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.activity.account.AccountLoginActivity;

import java.util.List;

public class JavaScriptObject {
    protected static final String TAG = "JavaScriptObject";
    Context mContext;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new WebViewHandler(this);
    WebView mWebView;

    public String getName() {
        return "JavaScriptInterface";
    }

    public JavaScriptObject(Context ctx, WebView wv) {
        this.mContext = ctx;
        this.mWebView = wv;
    }

    @JavascriptInterface
    public void back() {
        this.mHandler.sendEmptyMessage(1);
    }

    @JavascriptInterface
    public List<ApplicationInfo> getInstalledList() {
        return this.mContext.getPackageManager().getInstalledApplications(PackageManager.GET_ACTIVITIES);
    }

    @JavascriptInterface
    public void download(String id, String name, String url, String iconUrl) {
        CommonUtil.logDebug(TAG, "===download==idString==" + id);
        CommonUtil.logDebug(TAG, "===download==loadUrl==" + url);
        CommonUtil.logDebug(TAG, "===download==loadName==" + name);
        // Only packages the portal serves are downloaded and handed to the installer.
        String host = Uri.parse(url).getHost();
        // A null host, as from a relative or malformed URL, returns silently, as does any host
        // other than the portal domain or a name ending in a dot plus it; the leading dot keeps
        // hosts that merely end in the same letters from matching.
        if (host == null || !(host.equals("wifi-portal.example") || host.endsWith(".wifi-portal.example"))) {
            return;
        }
        CommonUtil.postTextMessage("正在下载 " + name);
        SpreadAppInfo app = new SpreadAppInfo();
        app.setApkUrl(url);
        app.setAppName(name);
        app.setIconUrl(iconUrl);
        // The listener receives this object and the page-supplied id, so download events can be
        // tied back to that page item.
        LoadFileUtil.downloadApp(app, 1,
                new JsDownloadListener(this, id));
    }

    @JavascriptInterface
    public void openLoginIn() {
        Intent intent = new Intent();
        intent.setClass(mContext, AccountLoginActivity.class);
        // The intent is built first, but the activity starts only when the context is a
        // BaseActivity; any other context, or null, is ignored silently.
        if (mContext != null && mContext instanceof BaseActivity) {
            mContext.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void onGetUserInfo() {
        UserInfoManager.getInstance().refreshUserInfo();
    }
}
