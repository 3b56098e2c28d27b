/*
 * Touch listener for the music player screen that never consumes an event, so each touch still
 * reaches the view's own handling.
 */
package com.syrano.wifi.activity;

import android.view.MotionEvent;
import android.view.View;

class IgnoreTouchListener implements View.OnTouchListener {
    final MusicPlayerDetailActivity activity;

    IgnoreTouchListener(MusicPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //return true will not dispatch action
        return false;
    }
}
