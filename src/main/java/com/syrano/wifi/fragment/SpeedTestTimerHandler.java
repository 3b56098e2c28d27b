/*
 * On message 1, writes the free time from UserInfoManager, formatted by CommonUtil.formatHms, into
 * countdownText. When that value is negative it clears the text instead.
 */
package com.syrano.wifi.fragment;

import android.os.Handler;
import android.os.Message;

import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;

class SpeedTestTimerHandler extends Handler {
    final WifiSpeedTestFragment speedTestFragment;

    SpeedTestTimerHandler(WifiSpeedTestFragment speedTestFragment) {
        this.speedTestFragment = speedTestFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // A free time of exactly 0 is still formatted. Only values below 0 blank the text.
            if (UserInfoManager.getInstance().getFreeTime() >= 0) {
                String time = CommonUtil.formatHms(UserInfoManager.getInstance().getFreeTime());
                speedTestFragment.countdownText.setText(time);
            } else {
                speedTestFragment.countdownText.setText("");
            }
        }
    }
}
