/*
 * Tells taps from drags on the music player surface and toggles the controller layer on a tap.
 * ACTION_DOWN stores the start point in the activity's downX/downY and forwards the event to its
 * gestureDetector. Later events compare against that stored point.
 */
package com.syrano.wifi.activity;

import android.view.MotionEvent;
import android.view.View;

class PlayerTouchListener implements View.OnTouchListener {
    final MusicPlayerDetailActivity activity;

    PlayerTouchListener(MusicPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isTap;
        // A move counts as a drag only when both axes have moved at least 3 px, and then false
        // lets the view handle it. A move of (10, 1) px still falls through to true.
        if ((event.getAction() == MotionEvent.ACTION_MOVE) && (Math.abs(activity.downX - event.getX()) >= 3) && (Math.abs(activity.downY - event.getY()) >= 3)) {
            //only on tap can we action up, that will action the click
            isTap = false;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.downX = event.getX();
            activity.downY = event.getY();
            activity.gestureDetector.onTouchEvent(event);
            isTap = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (activity.playFastLayout != null) {
                activity.playFastLayout.setVisibility(View.GONE);
            }
            //if not tap the screen, then we regard it is drag player panel, so don't action click
            if (Math.abs(activity.downX - event.getX()) < 5 && Math.abs(activity.downY - event.getY()) < 5) {
                activity.scheduleControlsHide();
                if (activity.isControllerVisible) {
                    activity.hideControllerLayer();
                } else {
                    activity.showControllerLayer();
                }
            }
            isTap = true;
        } else {
            isTap = true;
        }
        return isTap;
    }
}
