/*
 * Click handler that ignores which view was clicked and calls goToLogin on the MineFragment given
 * at construction.
 */
package com.syrano.wifi.fragment;

import android.view.View;

class MineLoginClickListener implements View.OnClickListener {
    final MineFragment mineFragment;

    MineLoginClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        // Calls goToLogin directly, where the avatar and account-name listeners call
        // showProfileOrLogin.
        mineFragment.goToLogin();
    }
}
