package com.syrano.wifi.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止手指滑动切换页面的ViewPager，页面只由setCurrentItem切换
 */
public class UnScrollableView extends ViewPager {

	public UnScrollableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Never takes the gesture from the page, so the pages' own views get every touch.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
