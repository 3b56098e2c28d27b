/*
 * Opens FeedbackActivity when the view is clicked, then passes the host activity and the fixed
 * code 10044 to com.umeng.analytics.b.b.
 */
package com.syrano.wifi.fragment;

import android.content.Intent;
import android.view.View;

import com.syrano.wifi.activity.FeedbackActivity;

class FeedbackClickListener implements View.OnClickListener {
    final MineFragment mineFragment;

    FeedbackClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        Intent feedbackIntent = new Intent();
        // getActivity is null while the fragment is detached, so this click relies on the fragment
        // being attached.
        feedbackIntent.setClass(mineFragment.getActivity(), FeedbackActivity.class);
        mineFragment.startActivity(feedbackIntent);
        com.umeng.analytics.b.b(mineFragment.getActivity(), "10044");
    }
}
