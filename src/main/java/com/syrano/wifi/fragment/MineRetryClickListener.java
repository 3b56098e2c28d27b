package com.syrano.wifi.fragment;

import android.view.View;

class MineRetryClickListener implements View.OnClickListener {
    final MineFragment mineFragment;

    MineRetryClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        mineFragment.showProfileOrLogin();
    }
}
