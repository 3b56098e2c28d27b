package com.syrano.wifi.activity;

import android.view.MotionEvent;
import android.view.View;

class MusicPlayerFirstTouchListener implements View.OnTouchListener {
    final MusicPlayerDetailActivity activity;

    MusicPlayerFirstTouchListener(MusicPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
