/*
 * Asks the host WifiFreeActivity to reset its connect fragment when clicked. Unlike the exit
 * listener, it neither marks the test stopped nor interrupts monitorThread. A host that is not a
 * WifiFreeActivity throws ClassCastException at the cast.
 */
package com.syrano.wifi.fragment;

import android.view.View;

import com.syrano.wifi.activity.WifiFreeActivity;

class SpeedTestBackClickListener implements View.OnClickListener {
    final WifiSpeedTestFragment speedTestFragment;

    SpeedTestBackClickListener(WifiSpeedTestFragment speedTestFragment) {
        this.speedTestFragment = speedTestFragment;
    }

    @Override
    public void onClick(View view) {
        ((WifiFreeActivity) speedTestFragment
                .getActivity()).resetConnectFragment();
    }
}
