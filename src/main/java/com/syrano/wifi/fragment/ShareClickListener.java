/*
 * On click, passes six SHARE_MEDIA platforms to shareController.c().a, then calls
 * shareController.a with the host activity and false.
 */
package com.syrano.wifi.fragment;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareClickListener implements View.OnClickListener {
    final MineFragment mineFragment;

    ShareClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        // The platform array is handed over before the controller is called with the activity.
        mineFragment.shareController.c().a(new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA, SHARE_MEDIA.SMS});
        mineFragment.shareController.a(mineFragment.getActivity(), false);
    }
}
