/*
 * Runs web-page actions for a JavaScriptObject on the handler's thread. what 0 pushes a progress
 * value to the page's updateProcess function, using the task id in obj and the percent in arg1.
 * what 1 steps the web view back, or finishes the hosting BaseActivity when no history is left.
 */
package com.syrano.base;

import android.os.Handler;
import android.os.Message;

class WebViewHandler
extends Handler {
    final JavaScriptObject jsObject;

    WebViewHandler(JavaScriptObject object) {
        this.jsObject = object;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            if (this.jsObject.mWebView != null) {
                this.jsObject.mWebView.loadUrl("javascript:JavaInterface.updateProcess(" + msg.obj.toString() + "," + msg.arg1 + ")");
            }
        } else if (msg.what == 1 && this.jsObject.mContext != null && this.jsObject.mContext instanceof BaseActivity) {
            if (this.jsObject.mWebView.canGoBack()) {
                this.jsObject.mWebView.goBack();
            } else {
                ((BaseActivity)this.jsObject.mContext).finish();
            }
        }
    }
}
