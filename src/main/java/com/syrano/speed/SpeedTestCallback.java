/*
 * Receives events from one test download and adds them into SpeedTest's static fields: onStart
 * adds the reported length to downloadedBytes, and onBytesRead adds to totalLength. Each
 * completion deletes its file, and the completion that brings the count to 3 clears the running
 * flag and sends the speed to the handler as message 3.
 */
package com.syrano.speed;

import android.os.Handler;
import android.os.Message;

import com.syrano.base.LoadFileCallBack;
import com.syrano.commom.CommonUtil;

import java.io.File;

final class SpeedTestCallback implements LoadFileCallBack {

    final Handler handler;

    SpeedTestCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onBytesRead(int bytesRead) {
        SpeedTest.totalLength += bytesRead;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onStart(int allLength) {
        SpeedTest.downloadedBytes += allLength;
    }

    @Override
    public void onCompleted(File file, String saveFileName, String saveDir) {
        // A download that did not finish, with a null file, still counts toward the three
        // completions.
        SpeedTest.completedCount++;
        if (file != null)
            file.delete();
        CommonUtil.logDebug("SpeedNetworkUtils",
                "===loadCompleted===");
        if (SpeedTest.completedCount == 3) {
            SpeedTest.running = false;
            long endTime = System.currentTimeMillis();
            // Bytes per elapsed millisecond; example: three files of 1024000 bytes over 3000 ms
            // give 1024, and 1024 / 1.024 puts 1000 in arg1.
            long speed = SpeedTest.downloadedBytes / (endTime - SpeedTest.startTime);
            CommonUtil.logDebug("SpeedNetworkUtils", "====speed==" + speed / 1.024);
            Message msg = handler.obtainMessage();
            msg.what = 3;
            msg.arg1 = (int) (speed / 1.024);
            handler.sendMessage(msg);
        }
    }
}
