/*
 * Click handler that switches the music player detail activity between fullscreen and normal view,
 * choosing by its isFullscreen flag.
 */
package com.syrano.wifi.activity;

import android.view.View;

class MusicPlayerFullscreenToggleListener implements View.OnClickListener {
    final MusicPlayerDetailActivity activity;

    MusicPlayerFullscreenToggleListener(MusicPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFullscreen) {
            // Same half-height argument as the exit listener, so both ways out of fullscreen
            // match.
            activity.exitFullscreen(activity.titleBarHeight / 2);
        } else {
            activity.enterFullscreen();
        }
    }
}
