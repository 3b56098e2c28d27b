/*
 * A ListView that loads more items when the user reaches the bottom. It adds a hidden loading
 * footer and registers itself as its own scroll listener. When a scroll state change finds the
 * last row fully on screen, it shows the footer with a spinning icon and calls the
 * OnLoadMoreListener. The isLoading flag blocks repeat requests until the caller ends the request
 * with loadComplete, loadError or loadEnd. As a PullRefreshable, it reports pull-down at the top
 * of the list or when it is empty, as long as canRefresh allows, and never reports pull-up.
 */
package com.syrano.wifi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syrano.wifi.R;

/**
 * 底部上拉加载更多
 *
 */
public class ConnectPullListView extends ListView implements AbsListView.OnScrollListener, PullRefreshable {

	private ImageView iv_loadmore;
	private TextView tv_loadstate;
	private View layout_load_footer;
	private int totalItemCount;
	private int lastVisibleItem;
	private boolean isLoading;
	private OnLoadMoreListener loadListener;
	private RotateAnimation loadingAnimation;
	private boolean canPullUp;
	private boolean canRefresh = true;

	public void setCanRefresh(boolean canRefresh) {
		this.canRefresh = canRefresh;
	}

	/**
	 * Turns on the footer load in onScrollStateChanged. canPullUp() still reports false whatever
	 * this flag holds.
	 */
	public void setCanPullUp(boolean canPullUp) {
		this.canPullUp = canPullUp;
	}

	public ConnectPullListView(Context context) {
		this(context, null);
	}

	public ConnectPullListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ConnectPullListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView(context);
	}

	/**
	 * 初始化footer界面、动画
	 * 
	 * @param context
	 */
	private void initView(Context context) {
		// The footer is inflated without a parent and stays GONE until a load starts.
		layout_load_footer = LayoutInflater.from(context).inflate(R.layout.layout_load_footer, null);
		tv_loadstate = (TextView) layout_load_footer.findViewById(R.id.tv_loadstate);
		iv_loadmore = (ImageView) layout_load_footer.findViewById(R.id.iv_loadmore);
		loadingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.rotating);
		LinearInterpolator lin = new LinearInterpolator();
		loadingAnimation.setInterpolator(lin);
		layout_load_footer.setVisibility(View.GONE);
		// This runs inside the constructor, so the footer is added before any adapter is set.
		// getCount() then includes the footer row.
		this.addFooterView(layout_load_footer);
		// The list is its own scroll listener, so a later setOnScrollListener call from outside
		// replaces it and stops load-more from firing.
		this.setOnScrollListener(this);
	}

	@Override
	public boolean canPullDown() {
		/**
		 * getFirstVisiblePosition() == 0 是否是第一个可见的 item getChildAt(0).getTop() >= 0
		 * 第一个item的顶部是否紧贴父类控件的顶部 item.getTop()是目标元素距离直接父元素的内边界上方的距离 即间接去获取目标元素距离顶部的距离
		 */
		if (getCount() == 0 && canRefresh) {
			// 没有item的时候也可以下拉刷新
			return true;
		} else if (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0 && canRefresh) {
			// 滑到ListView的顶部了
			return true;
		} else
			return false;
	}

	/**
	 * Always returns false, independent of the canPullUp field, which only gates the footer load.
	 */
	@Override
	public boolean canPullUp() {
		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// Any scroll state change (idle, touch scroll or fling) checks whether the last adapter
		// position, counting the footer, is visible.
		if (getLastVisiblePosition() == (getCount() - 1)) { // 滑到底部了
			// The last visible child's index is last minus first visible position. For example,
			// positions 3 to 10 give child 7. Its bottom at or above the measured height means
			// that row is fully on screen.
			if (getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null
					&& getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()).getBottom() <= getMeasuredHeight())
			{
				if (!isLoading && canPullUp) {
					isLoading = true;
					// a footer left with the failure or end text shows the spinner again
					iv_loadmore.setVisibility(View.VISIBLE);
					tv_loadstate.setText(R.string.loading);
					layout_load_footer.setVisibility(View.VISIBLE); // show
																	// loading
																	// layout
					iv_loadmore.startAnimation(loadingAnimation);
					// setOnLoadMoreListener must have been called before canPullUp is enabled, because the
					// listener is used without a null check.
					loadListener.onLoadMore(); // request more items
				}
			}
		}

	}

	/**
	 * 记录listView滑动的位置，totalItemCount为listview的总条数
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Stored only: firstVisibleItem 4 with 6 visible gives 10.
		lastVisibleItem = firstVisibleItem + visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	/**
	 * listview加载接口
	 */
	public interface OnLoadMoreListener {
		public void onLoadMore();
	}

	/**
	 * 设置接口
	 * 
	 * @param loadListener
	 */
	public void setOnLoadMoreListener(OnLoadMoreListener loadListener) {
		this.loadListener = loadListener;
	}

	/**
	 * 进行加载数据完成后的逻辑处理
	 * 
	 * @param state
	 */
	public void loadComplete(int state) {
		iv_loadmore.clearAnimation();
		// State 1 hides the footer and allows the next load.
		if (state == 1) {
			isLoading = false;
			layout_load_footer.setVisibility(View.GONE);
		} else if (state == 0) {
			// State 0 keeps the footer showing the end text and leaves isLoading true, so no
			// further onLoadMore fires until loadError, loadEnd or loadComplete(1) clears it. Any
			// other state only stops the animation, and the footer keeps its loading text.
			isLoading = true;
			iv_loadmore.setVisibility(View.GONE);
			tv_loadstate.setText(R.string.load_end);
		}
	}
	
	public void loadError(){
		iv_loadmore.clearAnimation();
		// The footer stays visible with the failure text. Because isLoading is false, the next
		// scroll state change at the bottom requests again.
		isLoading = false;
		iv_loadmore.setVisibility(View.GONE);
		tv_loadstate.setText(R.string.load_fail);
	}
	
	public void loadEnd(){
		iv_loadmore.clearAnimation();
		// Unlike loadComplete(0), this clears isLoading, so a later scroll at the bottom calls
		// onLoadMore again.
		isLoading = false;
		iv_loadmore.setVisibility(View.GONE);
		tv_loadstate.setText(R.string.load_end);
	}

}
