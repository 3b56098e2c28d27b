/*
 * Click handler that ignores which view was clicked and calls showProfileOrLogin on the
 * MineFragment supplied at construction.
 */
package com.syrano.wifi.fragment;

import android.view.View;

class MineAccountNameClickListener implements View.OnClickListener {
    final MineFragment mineFragment;

    MineAccountNameClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        // Makes the same call as MineAvatarClickListener.
        mineFragment.showProfileOrLogin();
    }
}
