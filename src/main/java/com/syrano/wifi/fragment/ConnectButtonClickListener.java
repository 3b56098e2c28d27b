package com.syrano.wifi.fragment;

import android.view.View;

/**
 * Fast connect: Wi-Fi on, then the strongest own hotspot in range.
 */
class ConnectButtonClickListener implements View.OnClickListener {
    final ConnectFragment connectFragment;

    ConnectButtonClickListener(ConnectFragment connectFragment) {
        this.connectFragment = connectFragment;
    }

    @Override
    public void onClick(View view) {
        connectFragment.wifiAdmin.enableWifi();
        connectFragment.wifiAdmin.startAutoConnect(true);
    }
}
