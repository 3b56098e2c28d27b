/*
 * On click, asks the host WifiFreeActivity to reset its connect fragment. The host must be a
 * WifiFreeActivity for the cast to succeed.
 */
package com.syrano.wifi.fragment;

import android.view.View;

import com.syrano.wifi.activity.WifiFreeActivity;

class SpreadActionClickListener implements View.OnClickListener {
    final SpreadFragment spreadFragment;

    SpreadActionClickListener(SpreadFragment spreadFragment) {
        this.spreadFragment = spreadFragment;
    }

    @Override
    public void onClick(View view) {
        ((WifiFreeActivity) spreadFragment.getActivity()).resetConnectFragment();
    }
}
