/*
 * Ends a running speed test on click: marks it stopped, interrupts monitorThread when there is
 * one, and sends message 3 to monitorHandler.
 */
package com.syrano.wifi.fragment;

import android.util.Log;
import android.view.View;

class SpeedTestStopClickListener implements View.OnClickListener {
    final WifiSpeedTestFragment speedTestFragment;

    SpeedTestStopClickListener(WifiSpeedTestFragment speedTestFragment) {
        this.speedTestFragment = speedTestFragment;
    }

    @Override
    public void onClick(View view) {
        Log.i("++++++++", "stop");
        Log.i("++++++++", speedTestFragment.averageSpeed + "falg");
        // Set before the message is sent, so any tick handled after this takes the stopped branch
        // and leaves the needle alone.
        speedTestFragment.stopped = true;
        if (speedTestFragment.monitorThread != null) {
            speedTestFragment.monitorThread.interrupt();
        }
        speedTestFragment.monitorHandler.sendEmptyMessage(3);
        com.umeng.analytics.b.b(speedTestFragment.getActivity(), "10012");
    }
}
