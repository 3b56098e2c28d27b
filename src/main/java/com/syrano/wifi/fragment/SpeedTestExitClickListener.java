/*
 * Ends a speed test and asks the host WifiFreeActivity to remove its connect sub-fragment.
 */
package com.syrano.wifi.fragment;

import android.view.View;

import com.syrano.wifi.activity.WifiFreeActivity;

class SpeedTestExitClickListener implements View.OnClickListener {
    final WifiSpeedTestFragment speedTestFragment;

    SpeedTestExitClickListener(WifiSpeedTestFragment speedTestFragment) {
        this.speedTestFragment = speedTestFragment;
    }

    @Override
    public void onClick(View view) {
        // stopped is set before the interrupt. Unlike the stop button, no message 3 is sent, so
        // the needle is not reset from here.
        speedTestFragment.stopped = true;
        if (speedTestFragment.monitorThread != null) {
            speedTestFragment.monitorThread.interrupt();
        }
        ((WifiFreeActivity) speedTestFragment.getActivity())
                .removeConnectSubFragment();
    }
}
