/*
 * Reply callback for the feedback screen: b logs and calls notifyDataSetChanged on the reply
 * adapter so the list redraws, while a does nothing. Neither method reads the list it receives.
 */
package com.syrano.wifi.activity;

import com.syrano.commom.CommonUtil;
import com.umeng.fb.c.k;
import com.umeng.fb.c_2;

import java.util.List;

class FeedbackReplyListener implements c_2 {
    final FeedbackActivity activity;

    FeedbackReplyListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<k> list) {

    }

    @Override
    public void b(List<k> replies) {
        CommonUtil.logDebug("FeedbackActivity", "=====onReceiveDevReply=====");
        activity.replyAdapter.notifyDataSetChanged();
    }
}
