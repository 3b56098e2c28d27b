/*
 * Returns false for every touch, so the event is not consumed and the view's own touch handling
 * still runs.
 */
package com.syrano.wifi.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class SpreadTouchListener implements View.OnTouchListener {
    final SpreadFragment spreadFragment;

    SpreadTouchListener(SpreadFragment spreadFragment) {
        this.spreadFragment = spreadFragment;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
