package com.syrano.wifi.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class MvPageChangeListener implements ViewPager.OnPageChangeListener {
	final MvListActivity activity;

	MvPageChangeListener(MvListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	
	@Override
    public void onPageSelected(int arg0) {
        if (activity.tabGroup != null && activity.tabGroup.getChildCount() > arg0) {
            ((RadioButton) activity.tabGroup.getChildAt(arg0)).performClick();
        }
    }
}
