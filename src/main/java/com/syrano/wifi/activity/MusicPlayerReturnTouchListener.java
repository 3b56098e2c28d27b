/*
 * Touch listener for the player's return control that never consumes a touch.
 */
package com.syrano.wifi.activity;

import android.view.MotionEvent;
import android.view.View;

class MusicPlayerReturnTouchListener implements View.OnTouchListener {
    final MusicPlayerDetailActivity activity;

    MusicPlayerReturnTouchListener(MusicPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false lets the view run its own touch handling, clicks included.
        return false;
    }
}
