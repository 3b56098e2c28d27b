/*
 * Forwards download events for one task to a web page held by a JavaScriptObject. Progress goes
 * out twice: as a handler message and as a direct javascript call, each carrying the task id and a
 * percent. A finished download opens the file with the APK MIME type so the system installer can
 * handle it. Start, pause, cancel and failure events do nothing.
 */
package com.syrano.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.syrano.commom.CommonUtil;
import com.syrano.download.DownloadListener;

import java.io.File;

class JsDownloadListener
implements DownloadListener {
    final String taskId;
    final JavaScriptObject jsObject;

    JsDownloadListener(JavaScriptObject jsObject, String taskId) {
        this.jsObject = jsObject;
        this.taskId = taskId;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onProgress(int finishedSize, int totalSize, int speed) {
        // Multiplying by 100L keeps the product in long, so 30,000,000 bytes times 100 does not
        // overflow int; 512 of 2048 gives 25.
        int percent = (int) (finishedSize * 100L / totalSize);
        CommonUtil.logDebug("JavaScriptObject", "==============finishedSize=====" + finishedSize);
        CommonUtil.logDebug("JavaScriptObject", "==============totalSize=====" + totalSize);
        CommonUtil.logDebug("JavaScriptObject", "==============onDownloadProgress=====" + percent);
        // The message uses the layout WebViewHandler reads for what 0: percent in arg1 and task id
        // in obj.
        Message msg = this.jsObject.mHandler.obtainMessage();
        msg.what = 0;
        msg.arg1 = percent;
        msg.obj = this.taskId;
        this.jsObject.mHandler.sendMessage(msg);
        if (this.jsObject.mWebView != null) {
            // The task id is inserted without quotes, so the script receives it as a bare
            // expression.
            this.jsObject.mWebView.loadUrl("javascript:JavaInterface.updateProcess(" + this.taskId + "," + percent + ")");
        }
    }

    @Override
    public void onFinished(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        CommonUtil.launchIntent(intent);
    }

    @Override
    public void onFailed() {
    }
}
