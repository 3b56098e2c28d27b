package com.syrano.wifi.view;

/**
 * 可下拉刷新、上拉加载的内容控件，由PullToRefreshLayout询问能否开始拉动
 */
public interface PullRefreshable {
	/**
	 * @return true when the content is at its top, so a pull down may start
	 */
	boolean canPullDown();

	/**
	 * @return true when the content is at its bottom, so a pull up may start
	 */
	boolean canPullUp();
}
