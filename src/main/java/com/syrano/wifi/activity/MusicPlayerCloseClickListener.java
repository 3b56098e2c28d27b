/*
 * Close-button handler that finishes MusicPlayerDetailActivity.
 */
package com.syrano.wifi.activity;

import android.view.View;

class MusicPlayerCloseClickListener implements View.OnClickListener {
    final MusicPlayerDetailActivity activity;

    MusicPlayerCloseClickListener(MusicPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
