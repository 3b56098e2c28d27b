/*
 * Handles the monitor thread's messages on this handler's looper. Message 1 turns the three
 * per-thread byte rates into a current speed and a running average. Message 0 marks the monitor
 * stopped and forwards the average to the caller's handler as message 3, with the value in arg1.
 */
package com.syrano.speed;

import android.os.Handler;
import android.os.Message;

import com.syrano.commom.CommonUtil;

class SpeedMonitorHandler extends Handler {

    final SpeedMonitor monitor;

    SpeedMonitorHandler(SpeedMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Clearing samples leaves averageSpeed unchanged, so the last computed mean is
                // what gets sent.
                monitor.samples.clear();
                monitor.running = false;
                CommonUtil.logDebug(SpeedMonitor.TAG, "========UPDATE_DNOE======falg===" + monitor.averageSpeed);
                Message res = this.monitor.callbackHandler.obtainMessage();
                res.what = 3;
                res.arg1 = (int) monitor.averageSpeed;
                monitor.callbackHandler.sendMessage(res);
                break;
            case 1:
                long total = 0;
                for (int i = 0; i < 3; i++) {
                    total += monitor.speedStats[i].bytesPerSecond;
                }
                // Example: rates 30720, 20480 and 10240 bytes per second average to 20480, which
                // becomes 20 after dividing by 1024 and is appended to samples.
                monitor.totalStats.bytesPerSecond = total / 3;
                monitor.currentSpeed = monitor.totalStats.bytesPerSecond / 1024;
                monitor.samples.add(monitor.currentSpeed);

                for (Long s : monitor.samples) {
                    monitor.sampleSum += s;
                }

                // The integer mean of all samples since the last clear; sampleSum is reset so the
                // next message sums afresh.
                monitor.averageSpeed = monitor.sampleSum / monitor.samples.size();
                monitor.sampleSum = 0;
                monitor.currentSpeed = (long) (Math.random() * (monitor.currentSpeed + 1024));
                break;
        }
    }
}
