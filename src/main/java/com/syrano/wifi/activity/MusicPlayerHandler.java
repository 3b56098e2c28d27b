/*
 * Handler for the player screen. Message 1 refreshes the progress display only while a videoView
 * exists, and message 2 hides the controller layer only if it is shown, so a late message has no
 * effect. Other codes are ignored.
 */
package com.syrano.wifi.activity;

import android.os.Handler;
import android.os.Message;

class MusicPlayerHandler extends Handler {
    final MusicPlayerDetailActivity activity;

    MusicPlayerHandler(MusicPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.videoView != null) {
                    activity.updateProgress();
                }
                break;
            case 2:
                if (activity.controlsShown) {
                    activity.hideControllerLayer();
                }
                break;
            default:
                break;
        }
    }
}
