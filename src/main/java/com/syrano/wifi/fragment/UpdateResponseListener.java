/*
 * Handles the result code passed to a(int, UpdateResponse). Code 0 hands the host activity and the
 * response to UmengUpdateAgent.a. Codes 1, 2 and 3 post the check_update_no, check_update_nowifi
 * and check_update_timeout strings through CommonUtil. Any other code posts nothing.
 */
package com.syrano.wifi.fragment;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

class UpdateResponseListener implements com.umeng.update.l {
    final UpdateCheckClickListener clickListener;

    UpdateResponseListener(UpdateCheckClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void a(int code, UpdateResponse updateResponse) {
        switch (code) {
            case 0:
                UmengUpdateAgent.a(clickListener.mineFragment.getActivity(), updateResponse);
                break;
            case 1:
                CommonUtil.postArgMessage(R.string.check_update_no);
                break;
            case 2:
                CommonUtil.postArgMessage(R.string.check_update_nowifi);
                break;
            case 3:
                CommonUtil.postArgMessage(R.string.check_update_timeout);
                break;
        }
        // Runs after the switch for every code, including codes no case handles, passing the host
        // activity and code 10045 to com.umeng.analytics.b.b.
        com.umeng.analytics.b.b(clickListener.mineFragment.getActivity(), "10045");
    }
}
