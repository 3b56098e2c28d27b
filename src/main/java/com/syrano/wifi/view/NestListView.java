/*
 * A ListView sized to show all of its rows inside a scrolling parent. It measures with a very
 * large AT_MOST height and swallows move events, so the list itself never scrolls.
 */
package com.syrano.wifi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class NestListView extends ListView
{

	public NestListView(Context context) {
		super(context);
	}

	public NestListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NestListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);           
        // The size is shifted by two to fit beside the MeasureSpec mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
	}

	/**
	 * Move events are reported as handled without being dispatched. Down and up events still go
	 * through super, so taps reach the rows.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 拦截滑动事件，不让内部列表滚动
		return ev.getAction() == MotionEvent.ACTION_MOVE ? true :super.dispatchTouchEvent(ev);
	}
}
