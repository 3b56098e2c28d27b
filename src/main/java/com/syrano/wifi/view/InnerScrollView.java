package com.syrano.wifi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 嵌套在MyScrollView中的ScrollView：自身还能滚动时，不让外层拦截触摸
 */
public class InnerScrollView extends ScrollView {

	/**
	 * The outer scroll view; set by the screen after inflation.
	 */
	public MyScrollView parentScrollView;
	private float lastY;

	public InnerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (parentScrollView != null) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getY();
				parentScrollView.requestDisallowInterceptTouchEvent(canScrollVertically(-1) || canScrollVertically(1));
				break;
			case MotionEvent.ACTION_MOVE:
				// A finger moving down scrolls towards the top (-1). At the top or the bottom the
				// outer view may take the gesture again.
				parentScrollView.requestDisallowInterceptTouchEvent(canScrollVertically(ev.getY() > lastY ? -1 : 1));
				lastY = ev.getY();
				break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
