/*
 * Sends message 1 to its handler on each run and reposts itself 1000 ms later. Once posted, it
 * ticks every second until it is removed from that handler.
 */
package com.syrano.wifi.fragment;

import android.os.Handler;

class SpeedTestTickRunnable implements Runnable {
    final WifiSpeedTestFragment speedTestFragment;

    final Handler handler;

    SpeedTestTickRunnable(WifiSpeedTestFragment speedTestFragment, Handler handler) {
        this.speedTestFragment = speedTestFragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(1);
        handler.postDelayed(this, 1000);
    }
}
