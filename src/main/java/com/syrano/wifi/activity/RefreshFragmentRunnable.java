/*
 * Refreshes one of WifiFreeActivity's three tab fragments, run after the delay posted by
 * refreshFragment. The fragment is fetched by calling instantiateItem on the activity's adapter
 * with its pager, then told to reload its content.
 */
package com.syrano.wifi.activity;

import com.syrano.wifi.fragment.ConnectFragment;
import com.syrano.wifi.fragment.FindFragment;
import com.syrano.wifi.fragment.MineFragment;

class RefreshFragmentRunnable implements Runnable {
    final WifiFreeActivity activity;
    final int position;

    RefreshFragmentRunnable(WifiFreeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // Each page answers to two codes: the plain page index passed from onResume, and 6, 8 or 7
        // passed from tab clicks and selectPage. So 0 or 6 refreshes the connect page, 1 or 8 the
        // find page, and 2 or 7 the mine page; any other value does nothing.
        switch (position) {
            case 0:
            case 6: {
                ConnectFragment fragment = (ConnectFragment) activity.adapter
                        .instantiateItem(
                                activity.viewPager, 0);
                if (fragment != null) {
                    fragment.refreshWifi();
                }
            }
            break;
            case 1:
            case 8: {
                FindFragment findFragment = (FindFragment) activity.adapter
                        .instantiateItem(
                                activity.viewPager, 1);
                if (findFragment != null) {
                    findFragment.onShow();
                }
            }
            break;
            case 2:
            case 7: {
                MineFragment mineFragment = (MineFragment) activity.adapter
                        .instantiateItem(
                                activity.viewPager, 2);
                if (mineFragment != null) {
                    mineFragment.reload();
                }
            }
            break;
            default:
                break;
        }
    }
}
