/*
 * Writes the remaining free time, prefixed by the my_timer_card string, into SpreadFragment's
 * countdownView, then reposts itself every 1000 ms on its handler.
 */
package com.syrano.wifi.fragment;

import android.os.Handler;

import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.R;

class SpreadCountdownRunnable implements Runnable {
    final SpreadFragment spreadFragment;

    final Handler handler;

    SpreadCountdownRunnable(SpreadFragment spreadFragment, Handler handler) {
        this.spreadFragment = spreadFragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (UserInfoManager.getInstance().getFreeTime() >= 0) {
            String time = CommonUtil.formatHms(UserInfoManager.getInstance().getFreeTime());
            // getResources needs the fragment to be added, so the text is set only then. A
            // negative free time clears the view without this check.
            if (spreadFragment.isAdded()) {
                spreadFragment.countdownView.setText(spreadFragment.getResources().getString(R.string
                        .my_timer_card) + time);
            }
        } else {
            spreadFragment.countdownView.setText("");
        }
        // Reposts whichever branch ran, so the loop continues until it is removed from the
        // handler.
        handler.postDelayed(this, 1000);
    }
}
