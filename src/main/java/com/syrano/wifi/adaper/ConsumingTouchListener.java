/*
 * Touch listener that passes each event on a view to the holder's iconDetector and returns true,
 * so the view's own touch handling and click listeners never receive it.
 */
package com.syrano.wifi.adaper;

import android.view.MotionEvent;
import android.view.View;

class ConsumingTouchListener implements android.view.View.OnTouchListener{
	final HorizontalListViewAdapter adapter;
	final HorizontalListViewAdapter.AppViewHolder holder; 
	ConsumingTouchListener(HorizontalListViewAdapter adapter,
			HorizontalListViewAdapter.AppViewHolder holder){
		this.adapter = adapter;
		this.holder = holder;
	}
	@Override
	public boolean onTouch(final View view, MotionEvent motionEvent) {
		holder.iconDetector.onTouchEvent(motionEvent);
        return true;
	}

}
