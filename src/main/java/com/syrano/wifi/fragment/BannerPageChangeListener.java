package com.syrano.wifi.fragment;

import android.support.v4.view.ViewPager;

/**
 * Marks the dot of the banner image shown; the pager's positions wrap around the images.
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final FindFragment fragment;

    BannerPageChangeListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (fragment.spreadImages.size() > 0) {
            fragment.updateTipDots(position % fragment.spreadImages.size());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
