/*
 * Receives download callbacks for one SpreadAppInfo and turns them into messages for the
 * activity's handler, so the list is updated on the handler's thread. The row is looked up with
 * appInfos.indexOf(info) at each callback. Progress messages are throttled through the
 * activity-wide lastProgress, which onStart resets to 0.
 */
package com.syrano.wifi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.syrano.base.SpreadAppInfo;
import com.syrano.download.DownloadListener;

import java.io.File;

class DownloadProgressListener implements DownloadListener {
    final DownloadListActivity activity;
    final SpreadAppInfo info;

    DownloadProgressListener(DownloadListActivity activity, SpreadAppInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onStart() {
        activity.lastProgress = 0;
    }

    @Override
    public void onProgress(int downloaded, int total, int speed) {
        // Multiplying as long avoids int overflow on large files; for example, 512 of 2048 bytes
        // gives 51200 / 2048 = 25.
        int percent = (int) (downloaded * 100L / total);
        // 更新界面（当前下载进度大于缓存的进度时更新界面）
        if (percent - activity.lastProgress > 0) {
            activity.lastProgress = percent;
            Message msg = activity.handler.obtainMessage();
            msg.what = 5;
            msg.arg1 = activity.appInfos.indexOf(info);
            msg.arg2 = percent;
            msg.obj = info.getPackageName();
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFinished(String filePath) {
        Message msg = activity.handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = activity.appInfos.indexOf(info);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The APK is wrapped in an ACTION_VIEW intent with the package-archive type, which the
        // handler launches for installation.
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        msg.obj = intent;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onPause() {

    }


    @Override
    public void onCancel() {

    }
}
