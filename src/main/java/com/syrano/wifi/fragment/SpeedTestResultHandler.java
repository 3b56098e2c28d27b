/*
 * Turns speed-test messages into view updates on WifiSpeedTestFragment. Message 1 arrives during a
 * run and recomputes averageSpeed from the bytes read by three samples. Message 0 ends a completed
 * run: it reports averageSpeed to the host WifiFreeActivity and shows the final value. Message 3
 * ends a stopped run and returns the needle to zero. The fragment fields read here, such as
 * stopped and monitorThread, are also set by the click listeners.
 */
package com.syrano.wifi.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.activity.WifiFreeActivity;

/**
 * 测速显示数据
 */
class SpeedTestResultHandler extends Handler {
    final WifiSpeedTestFragment speedTestFragment;

    SpeedTestResultHandler(WifiSpeedTestFragment speedTestFragment) {
        this.speedTestFragment = speedTestFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: /* 测试完成 */
                // Clears speedHistory when a run completes, so no earlier values remain.
                speedTestFragment.speedHistory.clear();
                speedTestFragment.averageSpeedText.setVisibility(View.VISIBLE);
                speedTestFragment.startButton.setVisibility(View.VISIBLE);
                speedTestFragment.stopButton.setVisibility(View.INVISIBLE);
                Activity activity = speedTestFragment
                        .getActivity();
                // getActivity is null once the fragment is detached. The check skips only the
                // report to WifiFreeActivity, and the view updates below still run.
                if (activity != null) {
                    Log.i("aerh", "++++++" + speedTestFragment.averageSpeed);
                    Log.i("stop", "++++++" + speedTestFragment.stopped);
                    ((WifiFreeActivity) activity)
                            .forwardToConnectFragment(speedTestFragment.averageSpeed);
                }
                // Animates to the final average only when both times are under 10000. For example,
                // 8000 and 9500 animate, while 12000 for either one resets the needle from
                // needleAngle instead.
                if (speedTestFragment.maxSampleTime < 10000L
                        && speedTestFragment.elapsedTime < 10000L) {
                    speedTestFragment.animateNeedle(speedTestFragment.averageSpeed);
                } else {
                    // resetNeedle declares InterruptedException, which is printed and otherwise
                    // ignored.
                    try {
                        speedTestFragment.resetNeedle(speedTestFragment.needleAngle);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                speedTestFragment.averageSpeedText
                        .setText(CommonUtil.formatSpeed(speedTestFragment.averageSpeed));
                break;
            case 1: /* 测速进行中 */
                long bytes = 0;

                // Sums bytesRead over samples 0 to 2, so samples must hold at least three entries.
                for (int i = 0; i < 3; i++) {
                    bytes += speedTestFragment.samples[i].bytesRead;
                }

                long now = System.currentTimeMillis();

                CommonUtil.logDebug("======", "speed====" + (bytes / (now - speedTestFragment.startTime)));
                // Bytes divided by elapsed milliseconds, then divided by 1.024 and truncated. For
                // example, 300000 bytes over 2000 ms gives 150, and 150 / 1.024 = 146.48 becomes
                // 146.
                speedTestFragment.averageSpeed = bytes / (now - speedTestFragment.startTime);
                speedTestFragment.averageSpeed = (long) (speedTestFragment.averageSpeed / 1.024);
                // Once stopped, a tick only swaps the buttons back. The needle moves only while
                // the run continues.
                if (speedTestFragment.stopped) {
                    speedTestFragment.stopButton.setVisibility(View.INVISIBLE);
                    speedTestFragment.startButton.setVisibility(View.VISIBLE);
                } else {
                    speedTestFragment.startButton.setVisibility(View.INVISIBLE);
                    speedTestFragment.stopButton.setVisibility(View.VISIBLE);
                    // The needle target is random in [0, averageSpeed + 1024), for example
                    // anywhere below 1170 for an average of 146.
                    speedTestFragment.animateNeedle(Math.random() * (speedTestFragment.averageSpeed + 1024));
                }
                // The average text is hidden on every tick and shown again by message 0.
                speedTestFragment.averageSpeedText.setVisibility(View.GONE);
                break;
            case 3: /* 结束测试 */
                speedTestFragment.startButton.setVisibility(View.VISIBLE);
                speedTestFragment.stopButton.setVisibility(View.INVISIBLE);
                try {
                    speedTestFragment.resetNeedle(speedTestFragment.needleAngle);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // needleAngle is zeroed only after resetNeedle has used the old value.
                speedTestFragment.needleAngle = 0;
                break;
        }
    }
}
