package com.syrano.wifi.fragment;

import android.view.View;

class MineActionClickListener2 implements View.OnClickListener {
    final MineFragment mineFragment;

    MineActionClickListener2(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        mineFragment.showProfileOrLogin();
    }
}
