package com.syrano.wifi.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * While a finger is on the banner it does not scroll by itself; on release the 3 s schedule
 * starts again. The pager still gets the touch.
 */
class FindTouchListener implements View.OnTouchListener {
    final FindFragment fragment;

    FindTouchListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            fragment.isActive = false;
            fragment.scrollHandler.removeCallbacksAndMessages(null);
            fragment.scrollHandler.sendEmptyMessage(1);
        } else {
            fragment.isActive = true;
        }
        return false;
    }
}
