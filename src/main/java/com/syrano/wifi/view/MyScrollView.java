/*
 * A ScrollView that intercepts touches only for vertical gestures. Each intercepted event goes to
 * a GestureDetector, and the event is taken only when the scroll or fling is mostly vertical, so
 * horizontal gestures reach the children. The last scroll direction is kept in verticalGesture,
 * and canPullDown combines it with being scrolled to the top.
 */
package com.syrano.wifi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Scroller;

public class MyScrollView extends ScrollView implements PullRefreshable {
	private GestureDetector mGestureDetector;
	protected Scroller mScroller;
	View.OnTouchListener mGestureListener;
	/**
	 * Starts true, so before any gesture canPullDown depends only on the scroll position.
	 */
	private Boolean verticalGesture=true;
	

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context,new ScrollGestureListener());
		mScroller = new Scroller(context);
		setFadingEdgeLength(0);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// super still runs so ScrollView keeps its own touch tracking. Its result is dropped, and
		// the detector alone decides interception.
		super.onInterceptTouchEvent(event);
		return mGestureDetector.onTouchEvent(event);
	}
	
	/**
	 * Pull-down is allowed only at scroll position 0 and when the latest scroll was vertical.
	 */
	@Override  
    public boolean canPullDown() {
		// getScrollY()为View在垂直方向已滚动的距离
		if(getScrollY() == 0 && verticalGesture){
			return true;
		} else{
			return false;
		}
           
    }  
  
    @Override  
    public boolean canPullUp() {  
        return false;  
    } 

    // 手势监听器
	class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
		
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// Equal distances leave verticalGesture unchanged and do not intercept.
			if(Math.abs(distanceY)>Math.abs(distanceX))
			{
				MyScrollView.this.verticalGesture=true;
			}
			else if(Math.abs(distanceY)<Math.abs(distanceX))
			{
				MyScrollView.this.verticalGesture=false;
			}
			// Returning true makes onInterceptTouchEvent take the event. For example, distanceX 3
			// and distanceY 10 gives true.
			return Math.abs(distanceY)>Math.abs(distanceX);
			
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Flings follow the same rule as scrolls: a mostly vertical velocity is intercepted.
			return Math.abs(velocityY) > Math.abs(velocityX);
		}
	}
}
