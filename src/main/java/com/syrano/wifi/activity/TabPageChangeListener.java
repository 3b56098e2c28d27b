/*
 * Keeps WifiFreeActivity's bottom tabs in step with the pager. When page 0, 1 or 2 becomes
 * current, it checks the matching radio button and records its id in checkedTabId; other positions
 * change nothing.
 */
package com.syrano.wifi.activity;

import android.support.v4.view.ViewPager;

import com.syrano.wifi.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final WifiFreeActivity activity;

    TabPageChangeListener(WifiFreeActivity activity) {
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
        switch (position) {
            case 0:
                activity.wifiTab.setChecked(true);
                // Updating checkedTabId makes a later click on this same tab a no-op in
                // WifiFreeActivity.onClick.
                activity.checkedTabId = R.id.tab_wifi;
                break;
            case 1:
                activity.findTab.setChecked(true);
                activity.checkedTabId = R.id.tab_find;
                break;
            case 2:
                activity.mineTab.setChecked(true);
                activity.checkedTabId = R.id.tab_mine;
                break;
            default:
                break;
        }
    }
}
