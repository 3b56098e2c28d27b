/*
 * Calls DownloadManager.restoreTasks; WifiFreeActivity posts it to run one second after onCreate.
 */
package com.syrano.wifi.activity;

import com.syrano.download.DownloadManager;

class StartDownloadRunnable implements Runnable {
    final WifiFreeActivity activity;

    StartDownloadRunnable(WifiFreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DownloadManager.getInstance().restoreTasks();
    }
}
