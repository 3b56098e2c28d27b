package com.syrano.wifi.activity;

import android.view.View;

class MusicPlayerSeekToggleListener implements View.OnClickListener {
    final MusicPlayerDetailActivity activity;

    MusicPlayerSeekToggleListener(MusicPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFullscreen) {
            activity.exitFullscreen(activity.titleBarHeight / 2);
        } else {
            activity.enterFullscreen();
        }
    }
}
