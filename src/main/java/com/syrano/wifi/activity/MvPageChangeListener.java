/*
 * Mirrors swipes of the MV pager onto the category tabs by clicking the radio button at the
 * selected page index.
 */
package com.syrano.wifi.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class MvPageChangeListener implements ViewPager.OnPageChangeListener {
	final MvListActivity activity;

	MvPageChangeListener(MvListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	@Override
    public void onPageSelected(int position) {
        // The child-count check means performClick is never called on a tab that does not exist
        // for that page.
        if (activity.tabGroup != null && activity.tabGroup.getChildCount() > position) {
            ((RadioButton) activity.tabGroup.getChildAt(position)).performClick();
        }
    }
}
