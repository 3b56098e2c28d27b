/*
 * Runs on the handler's thread and applies download-list events to DownloadListActivity, chosen by
 * msg.what, with the list position in msg.arg1. DownloadProgressListener posts progress (5) and
 * completion (1). The other codes start, pause, remove or launch an entry. Each branch edits the
 * activity's appInfos and downloadTasks, which share the same position, and most then call
 * refreshList so the list shows the new install type.
 */
package com.syrano.wifi.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.syrano.commom.CommonUtil;
import com.syrano.download.DownloadManager;
import com.syrano.download.DownloadTask;
import com.syrano.wifi.R;

class DownloadListHandler extends Handler {
    final DownloadListActivity activity;

    DownloadListHandler(DownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Download finished: msg.obj carries the install intent built by
            // DownloadProgressListener, and the entry is marked install type 2 before the
            // installer is launched.
            case 1:
                activity.updateItemProgress(msg.arg1, activity.getString(R.string.download_wait_to_install), 0);
                activity.appInfos.get(msg.arg1).setInstallType(2);
                CommonUtil.launchIntent((Intent) msg.obj);
                activity.refreshList();
                break;
            case 5:
                // arg2 is the whole percent, used both in the label text and as the bar value;
                // refreshList is not called because only this row's progress changes.
                activity.updateItemProgress(msg.arg1,
                        activity.getString(R.string.download_progress, msg.arg2), msg.arg2);
                break;
            case 4:
                activity.startDownload(msg.arg1);
                break;
            // Pause: the task may be absent for this position, but the entry is still marked
            // install type 5 and the list is redrawn.
            case 3: {
                DownloadTask task = activity.downloadTasks.get(msg.arg1);
                if (task != null) {
                    DownloadManager.getInstance().pause(task);
                }
                activity.appInfos.get(msg.arg1).setInstallType(5);
                activity.refreshList();
                break;
            }
            case 2: {
                int position = msg.arg1;
                DownloadTask task = activity.downloadTasks.get(position);
                if (task != null) {
                    DownloadManager.getInstance().cancelTask(task);
                    DownloadManager.getInstance().removeTask(task);
                    // Both collections are removed at the same position so that appInfos and
                    // downloadTasks stay aligned.
                    activity.appInfos.remove(position);
                    activity.downloadTasks.remove(position);
                }
                activity.refreshList();
                break;
            }
            case 6: {
                // msg.obj holds a package name. The app is opened only if the package manager
                // knows it and it has a launch intent; an unknown name just logs the stack trace.
                String packageName = msg.obj.toString();
                PackageInfo packageInfo;
                PackageManager packageManager = activity.getApplication().getPackageManager();
                try {
                    packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                    if (packageInfo != null) {
                        Intent intent = packageManager.getLaunchIntentForPackage(packageInfo.applicationInfo.packageName);
                        if (intent != null)
                            activity.startActivity(intent);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                activity.refreshList();
                break;
            }
            case 7: {
                activity.startDownload(msg.arg1);
                activity.refreshList();
                break;
            }
            default:
                break;
        }
    }
}
