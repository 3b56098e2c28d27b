package com.syrano.wifi.fragment;

import android.view.View;

/**
 * The header's speed image opens the speed test.
 */
class WifiInfoClickListener implements View.OnClickListener {
    final ConnectFragment connectFragment;

    WifiInfoClickListener(ConnectFragment connectFragment) {
        this.connectFragment = connectFragment;
    }

    @Override
    public void onClick(View view) {
        connectFragment.showSpeedTest();
    }
}
