/*
 * Pager adapter for the guide screens. The page count and the page fragments come straight from
 * the list passed in, so that list must stay non-null and in page order.
 */
package com.syrano.wifi.adaper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syrano.wifi.fragment.GuideFragment;

import java.util.List;

public class WelcomePagerAdapter extends FragmentPagerAdapter {
	
	private List<GuideFragment> guideFragments = null;
	
	public WelcomePagerAdapter(FragmentManager fm,List<GuideFragment> guideFragments) {
		super(fm);
		this.guideFragments = guideFragments;
	}

	@Override
	public int getCount() {
		
		return guideFragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		
		return guideFragments.get(position);
	}



}
