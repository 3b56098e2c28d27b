/*
 * Gesture listener that drives a HorizontalListView: down and fling events go straight to the
 * list, horizontal scrolls add to its mNextX offset and request a relayout, and taps and long
 * presses are matched to a child by screen position and reported to the list's item listeners.
 */
package com.syrano.wifi.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontalListView listView;
	
	HorizontalListViewGestureListener(HorizontalListView listView){
		this.listView = listView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return listView.onDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return listView.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Only a mostly horizontal drag is taken; e.g. distanceX 12 and distanceY 5 scrolls the
		// list, while 3 and 9 returns false and lets the parent intercept.
		if (Math.abs(distanceY) < Math.abs(distanceX)) {
			synchronized (listView) {
				listView.mNextX += (int) distanceX;
			}
			listView.requestLayout();
			
			listView.getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		}
		listView.getParent().requestDisallowInterceptTouchEvent(false);
		listView.requestLayout();
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		for (int i = 0; i < listView.getChildCount(); i++) {
			View child = listView.getChildAt(i);
			if (isChildHit(e, child)) {
				
				if (listView.mOnItemClicked != null){
					// Child i maps to adapter position mLeftViewIndex + 1 + i; e.g. with
					// mLeftViewIndex 4, child 0 is position 5.
					listView.mOnItemClicked.onItemClick(listView, child, listView.mLeftViewIndex + 1 + i, listView.mAdapter.getItemId(listView.mLeftViewIndex + 1 + i));
				}
				if (listView.mOnItemSelected != null){
					listView.mOnItemSelected.onItemSelected(listView, child, listView.mLeftViewIndex + 1 + i, listView.mAdapter.getItemId(listView.mLeftViewIndex + 1 + i));
				}
				break;
			}
			
		}
		return true;
	}
	
	@Override
	public void onLongPress(MotionEvent e) {
		int childCount = listView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = listView.getChildAt(i);
			if (isChildHit(e, child)) {
				if (listView.mOnItemLongClicked != null){
					listView.mOnItemLongClicked.onItemLongClick(listView, child, listView.mLeftViewIndex + 1 + i, listView.mAdapter.getItemId(listView.mLeftViewIndex + 1 + i));
				}
				break;
			}
			
		}
	}
	
	/**
	 * Compares the event's raw screen coordinates with the child's on-screen bounds, so no
	 * conversion from list coordinates is needed.
	 */
	private boolean isChildHit(MotionEvent e, View child) {
		Rect viewRect = new Rect();
		int[] childPosition = new int[2];
		child.getLocationOnScreen(childPosition);
		int left = childPosition[0];
		int right = left + child.getWidth();
		int top = childPosition[1];
		int bottom = top + child.getHeight();
		viewRect.set(left, top, right, bottom);
		return viewRect.contains((int) e.getRawX(), (int) e.getRawY());
	}
}
