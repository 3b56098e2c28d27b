/*
 * Restarts the speed test on click, then passes the host activity and code 10013 to
 * com.umeng.analytics.b.b.
 */
package com.syrano.wifi.fragment;

import android.view.View;

class SpeedTestStartClickListener implements View.OnClickListener {
    final WifiSpeedTestFragment speedTestFragment;
    SpeedTestStartClickListener(WifiSpeedTestFragment speedTestFragment) {
        this.speedTestFragment = speedTestFragment;
    }

    @Override
    public void onClick(View view) {
        speedTestFragment.restartTest();
        com.umeng.analytics.b.b(speedTestFragment.getActivity(), "10013");
    }
}
