/*
 * Click handler that takes the music player detail activity out of fullscreen.
 */
package com.syrano.wifi.activity;

import android.view.View;

class MusicPlayerExitFullscreenListener implements View.OnClickListener {
    final MusicPlayerDetailActivity activity;

    MusicPlayerExitFullscreenListener(MusicPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes half the title bar height, rounded down by integer division: 75 gives 37.
        activity.exitFullscreen(activity.titleBarHeight / 2);
    }
}
