/*
 * Supplies the three pages of a FragmentPagerAdapter: index 0 is a ConnectFragment, 1 a
 * FindFragment and 2 a MineFragment. Each is created new when the pager asks for that page.
 */
package com.syrano.wifi.adaper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.fragment.ConnectFragment;
import com.syrano.wifi.fragment.FindFragment;
import com.syrano.wifi.fragment.MineFragment;

public class FragmentAdapter extends FragmentPagerAdapter {
	private static final String TAG = "FragmentAdapter";
	/**
	 * getCount returns this value, so the pager asks only for indexes 0 to 2; getItem would return
	 * null for any other index.
	 */
	public final static int PAGE_COUNT = 3;
	
	
	public FragmentAdapter(FragmentManager fm) {
		super(fm);
	}
	
	@Override
	public Fragment getItem(int index) {
		
		CommonUtil.logDebug(TAG, "=====getItem====="+index);
		Fragment fragment = null;
		switch (index) {
			case 0:
				fragment = new ConnectFragment();
				break;
			case 1:
				fragment = new FindFragment();
				break;
			case 2:
				fragment = new MineFragment();
				break;
		}
		
		return fragment;
	}
	
	@Override
	public int getCount() {
		return PAGE_COUNT;
	}
	
}
