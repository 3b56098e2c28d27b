package com.syrano.wifi.fragment;

import android.view.View;

/**
 * The header's image rescans.
 */
class RefreshClickListener implements View.OnClickListener {
    final ConnectFragment connectFragment;

    RefreshClickListener(ConnectFragment connectFragment) {
        this.connectFragment = connectFragment;
    }

    @Override
    public void onClick(View view) {
        connectFragment.refreshWifi();
    }
}
