/*
 * Play/pause toggle that asks videoView whether it is playing and calls pausePlayback or
 * startPlayback to match; with no videoView the tap does nothing.
 */
package com.syrano.wifi.activity;

import android.view.View;

class MusicPlayerPlayPauseListener implements View.OnClickListener {
    final MusicPlayerDetailActivity activity;

    MusicPlayerPlayPauseListener(MusicPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.videoView != null) {
            if (activity.videoView.isPlaying()) {
                activity.pausePlayback();
            } else {
                activity.startPlayback();
            }
        }
    }
}
