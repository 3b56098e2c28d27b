/*
 * Completion callback for the APK download started by FindAppInstallClickListener, through which
 * it reaches the activity. Only onCompleted acts: it reports the outcome to the activity's status
 * handler and, on success, opens the installer.
 */
package com.syrano.wifi.activity;

import android.content.Intent;
import android.net.Uri;

import com.syrano.base.LoadFileCallBack;
import com.syrano.commom.CommonUtil;

import java.io.File;

class FindAppDownloadCallback implements LoadFileCallBack {
    final FindAppInstallClickListener installClickListener;

    FindAppDownloadCallback(FindAppInstallClickListener installClickListener) {
        this.installClickListener = installClickListener;
    }

    @Override
    public void onStart(int total) {

    }

    @Override
    public void onBytesRead(int bytesRead) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onCompleted(File file, String saveFileName, String saveDir) {
        CommonUtil.logDebug(installClickListener.activity.TAG, "==========loadCompleted===============");
        // A null file is the failure case, and FindAppStatusHandler maps message 3 back to install
        // type 1.
        if (file == null) {
            // not downloaded: the button offers the download again
            installClickListener.activity.handler.sendEmptyMessage(3);
            return;
        }
        // Message 1 marks the app as install type 2 before the installer intent for the saved file
        // is launched.
        installClickListener.activity.handler.sendEmptyMessage(1);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        CommonUtil.launchIntent(intent);
    }
}
