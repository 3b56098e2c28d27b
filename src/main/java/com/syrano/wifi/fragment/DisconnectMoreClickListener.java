package com.syrano.wifi.fragment;

import android.view.View;

import com.syrano.wifi.activity.WifiFreeActivity;

/**
 * Disconnects, as the speed test's and the recommended apps' links do.
 */
class DisconnectMoreClickListener implements View.OnClickListener {
    final DisconnectFragment fragment;

    DisconnectMoreClickListener(DisconnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((WifiFreeActivity) fragment.getActivity()).resetConnectFragment();
    }
}
