/*
 * Click handler that ignores which view was clicked and delegates to showProfileOrLogin on the
 * MineFragment it was built with.
 */
package com.syrano.wifi.fragment;

import android.view.View;

class MineAvatarClickListener implements View.OnClickListener {
    final MineFragment mineFragment;

    MineAvatarClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        // Same target as MineAccountNameClickListener.
        mineFragment.showProfileOrLogin();
    }
}
