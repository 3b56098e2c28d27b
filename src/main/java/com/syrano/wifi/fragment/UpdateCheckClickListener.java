/*
 * On click, passes an UpdateResponseListener to UmengUpdateAgent.a and then the host activity to
 * UmengUpdateAgent.b, so the listener is in place before the second call.
 */
package com.syrano.wifi.fragment;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;

class UpdateCheckClickListener implements View.OnClickListener {
    final MineFragment mineFragment;

    UpdateCheckClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        UmengUpdateAgent.a(new UpdateResponseListener(this));
        UmengUpdateAgent.b(mineFragment.getActivity());
    }
}
