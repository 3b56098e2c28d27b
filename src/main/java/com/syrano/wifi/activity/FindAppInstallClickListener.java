/*
 * Install-button handler that copies the app's current install type into activity.installType and
 * acts on it. Type 0 opens the installed app, type 2 installs the saved APK and type 1 starts the
 * download. Any other type, such as 3 while a download runs, does nothing. Download results flow
 * back through FindAppDownloadCallback and FindAppStatusHandler.
 */
package com.syrano.wifi.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.syrano.commom.CommonUtil;
import com.syrano.commom.LoadFileUtil;

class FindAppInstallClickListener implements View.OnClickListener {
    final FindAppActivity activity;

    FindAppInstallClickListener(FindAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.installType = activity.appInfo.getInstallType();
        if (activity.installType == 0) {
            PackageManager packageManager;
            PackageInfo packageInfo;
            String packageName = activity.packageName;
            packageManager = activity.getApplication().getPackageManager();
            try {
                // Only a package that the manager knows and that has a launch intent is opened; an
                // unknown name just logs the stack trace.
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                if (packageInfo != null) {
                    Intent intent = packageManager.getLaunchIntentForPackage(packageInfo.applicationInfo.packageName);
                    if (intent != null)
                        activity.startActivity(intent);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else if (activity.installType == 2) {
            activity.installApk(activity.saveName);
        } else if (activity.installType == 1) {
            // Message 2 sets install type 3 first, so a later tap during the download falls
            // through every branch.
            activity.handler.sendEmptyMessage(2);
            LoadFileUtil.downloadFileWithCallback(new FindAppDownloadCallback(this), activity.apkUrl, activity.saveName);
            CommonUtil.postTextMessage("正在下载" + activity.appName + "安装程序");
        }
    }
}
