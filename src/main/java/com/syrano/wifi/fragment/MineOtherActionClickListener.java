package com.syrano.wifi.fragment;

import android.view.View;

class MineOtherActionClickListener implements View.OnClickListener {
    final MineFragment mineFragment;

    MineOtherActionClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        mineFragment.goToLogin();
    }
}
