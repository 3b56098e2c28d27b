/*
 * Touch listener that passes each event to the holder's buttonDetector and then returns false, so
 * the view still handles the event itself, including its clicks.
 */
package com.syrano.wifi.adaper;

import android.view.MotionEvent;
import android.view.View;

class DetectorTouchListener implements View.OnTouchListener{
	final HorizontalListViewAdapter adapter;
	final HorizontalListViewAdapter.AppViewHolder holder; 
	
	DetectorTouchListener(HorizontalListViewAdapter adapter,
			HorizontalListViewAdapter.AppViewHolder holder){
		this.adapter = adapter;
		this.holder = holder;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		holder.buttonDetector.onTouchEvent(event);
		return false;
	}

}
