/*
 * Horizontally scrolling adapter view that keeps child views only for the items on screen and
 * recycles those that scroll off. Gestures and flings only move the target offset mNextX, through
 * the gesture listener and the Scroller. onLayout then clamps that offset to [0, mMaxX], drops
 * children past either edge, builds items on the exposed side and lays the children out from
 * mDisplayOffset. While a fling runs, each layout posts another requestLayout, so the animation
 * advances one layout at a time. Any adapter change resets all of this state and rebuilds from the
 * first item.
 */
package com.syrano.wifi.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向滚动的列表: 只为看得见的项建子视图. 子视图 i 是第 mLeftViewIndex+1+i 项,
 * mRightViewIndex 是最后一个子视图之后的那一项.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	ListAdapter mAdapter;
	/**
	 * Starts at -1 so that no item lies left of the first child; the left fill loop stops once
	 * this drops below 0.
	 */
	int mLeftViewIndex = -1;
	int mRightViewIndex = 0;
	/** Scroll offset the gestures ask for; the next layout moves the children to it. */
	int mNextX;
	private int mCurrentX;
	/**
	 * Stays at MAX_VALUE until fillList builds the last adapter item, which sets it to the
	 * furthest allowed offset.
	 */
	private int mMaxX = Integer.MAX_VALUE;
	/** Left edge of the first child. */
	private int mDisplayOffset;
	private final Scroller mScroller;
	private final GestureDetector mGesture;
	/**
	 * Views removed at either edge wait here and are handed to getView as the convertView for the
	 * next item built.
	 */
	private final Queue<View> mRemovedViews = new LinkedList<View>();
	OnItemClickListener mOnItemClicked;
	OnItemSelectedListener mOnItemSelected;
	OnItemLongClickListener mOnItemLongClicked;

	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			reset();
		}

		@Override
		public void onInvalidated() {
			reset();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, new HorizontalListViewGestureListener(this));
	}

	public int getLeftViewIndex() {
		return mLeftViewIndex;
	}

	public int getRightViewIndex() {
		return mRightViewIndex;
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClicked = listener;
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		mOnItemSelected = listener;
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		mOnItemLongClicked = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		reset();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	/** New data: the children are built again from the first item. */
	private synchronized void reset() {
		mLeftViewIndex = -1;
		mRightViewIndex = 0;
		mDisplayOffset = 0;
		mCurrentX = 0;
		mNextX = 0;
		mMaxX = Integer.MAX_VALUE;
		mScroller.forceFinished(true);
		mRemovedViews.clear();
		removeAllViewsInLayout();
		requestLayout();
		invalidate();
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null) {
			return;
		}
		// A running fling supplies the target; otherwise mNextX keeps the value set by a scroll
		// gesture.
		if (mScroller.computeScrollOffset()) {
			mNextX = mScroller.getCurrX();
		}
		if (mNextX >= mMaxX) {
			mNextX = mMaxX;
			mScroller.forceFinished(true);
		}
		if (mNextX <= 0) {
			mNextX = 0;
			mScroller.forceFinished(true);
		}
		// Children move by dx in this pass: mCurrentX 100 and mNextX 130 give dx -30, so every
		// child shifts 30 pixels left.
		int dx = mCurrentX - mNextX;
		removeNonVisibleItems(dx);
		fillList(dx);
		positionItems(dx);
		mCurrentX = mNextX;
		if (!mScroller.isFinished()) {
			post(new Runnable() {
				@Override
				public void run() {
					requestLayout();
				}
			});
		}
	}

	private void removeNonVisibleItems(int dx) {
		View child = getChildAt(0);
		// A child whose right edge would land at or left of 0 is off screen; adding its width to
		// mDisplayOffset keeps the new first child where it was.
		while (child != null && child.getRight() + dx <= 0) {
			mDisplayOffset += child.getMeasuredWidth();
			mRemovedViews.offer(child);
			removeViewInLayout(child);
			mLeftViewIndex++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		while (child != null && child.getLeft() + dx >= getWidth()) {
			mRemovedViews.offer(child);
			removeViewInLayout(child);
			mRightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void fillList(int dx) {
		View last = getChildAt(getChildCount() - 1);
		int edge = last == null ? 0 : last.getRight();
		// Builds items at the right until the right edge passes the view's width or the adapter
		// runs out.
		while (edge + dx < getWidth() && mRightViewIndex < mAdapter.getCount()) {
			View child = addAndMeasureChild(mRightViewIndex, -1);
			edge += child.getMeasuredWidth();
			if (mRightViewIndex == mAdapter.getCount() - 1) {
				// Content end in scroll space is mCurrentX + edge: offset 0, width 480 and a last
				// item ending at 600 give mMaxX 120; content narrower than the view gives 0.
				mMaxX = Math.max(0, mCurrentX + edge - getWidth());
			}
			mRightViewIndex++;
		}
		View first = getChildAt(0);
		edge = first == null ? 0 : first.getLeft();
		// Builds earlier items at the left while a gap shows; each one moves mDisplayOffset left
		// by its width.
		while (edge + dx > 0 && mLeftViewIndex >= 0) {
			View child = addAndMeasureChild(mLeftViewIndex, 0);
			edge -= child.getMeasuredWidth();
			mDisplayOffset -= child.getMeasuredWidth();
			mLeftViewIndex--;
		}
	}

	private View addAndMeasureChild(int position, int viewPos) {
		// poll returns null when no recycled view waits, so the adapter then inflates a new one.
		View child = mAdapter.getView(position, mRemovedViews.poll(), this);
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		// Position -1 appends and 0 prepends; the layout variant does not request another layout
		// from inside onLayout.
		addViewInLayout(child, viewPos, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
		return child;
	}

	private void positionItems(int dx) {
		// Applies this pass's shift, then places the children edge to edge from the first child's
		// left.
		mDisplayOffset += dx;
		int left = mDisplayOffset;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
			left += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		// Children get the event first, and the gesture detector always sees it too, so a scroll
		// is noticed even over a child that handled the touch.
		return mGesture.onTouchEvent(ev) || handled;
	}

	boolean onDown(MotionEvent e) {
		// Touching down stops a running fling at the offset it had reached.
		mScroller.forceFinished(true);
		return true;
	}

	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (this) {
			// Velocity is negated because a finger moving left gives a negative velocity but must
			// raise the offset; the fling is bounded to [0, mMaxX].
			mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
		}
		requestLayout();
		return true;
	}
}
