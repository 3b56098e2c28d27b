/*
 * Entry screen that either shows the first-run guide or forwards to the main WifiFreeActivity.
 * onCreate runs the Umeng setup calls first, then checks the shared preference under SHOW_NUM_KEY.
 * While it is empty, a ViewPager of GuideFragments is shown; otherwise the main screen opens and
 * this one finishes. A launch URI whose "next" query parameter is "1" also calls
 * CommonUtil.authenticate, whichever branch ran. The remaining lifecycle overrides only log.
 */
package com.syrano.wifi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.syrano.base.BaseActivity;
import com.syrano.commom.AppConstants;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.adaper.WelcomePagerAdapter;
import com.syrano.wifi.fragment.GuideFragment;
import com.umeng.analytics.a_2;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {
	private static final String TAG = "WelcomeActivity";
	/**
	 * One guide page per drawable, shown in this order.
	 */
	private int[] guideImages = { R.drawable.guide1, R.drawable.guide2,
			R.drawable.guide3 };
	private List<GuideFragment> guideFragments = new ArrayList<GuideFragment>();
	private ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CommonUtil.logDebug(TAG, "===========onCreate=============");
		super.onCreate(savedInstanceState);
		com.umeng.analytics.b.e(false);
		com.umeng.analytics.b.d(this);
		a_2.a(false);
		UmengUpdateAgent.c(this);
		initPushService();
		if (TextUtils
				.isEmpty(CommonUtil.getSharedPreference(AppConstants.SHOW_NUM_KEY))) {
			setContentView(R.layout.layout_welcome);
			initGuidePages();
		} else {
			openWifiFree();
		}
		Uri data = getIntent().getData();
		if( data != null){
			String next = data.getQueryParameter("next");
			// isEmpty guards the equals call against a missing parameter.
			if(!TextUtils.isEmpty(next) && next.equals("1")){
				CommonUtil.authenticate(null);
			}
		}
	}
	
	private void initGuidePages() {
		for (int i = 0; i < guideImages.length; i++) {
			boolean isLast = false;
			// Only the last page is flagged; with three images, index 2 gets isLast true.
			if (i == guideImages.length - 1) {
				isLast = true;
			}
			GuideFragment fragment = new GuideFragment(guideImages[i], isLast);
			guideFragments.add(fragment);
		}
		pager = (ViewPager) findViewById(R.id.pagerGuide);
		pager.setAdapter(new WelcomePagerAdapter(getSupportFragmentManager(),
				guideFragments));
	}

	public void openWifiFree() {
		Intent intent = new Intent();
		intent.setClass(WelcomeActivity.this, WifiFreeActivity.class);
		startActivity(intent);
		// Finishing removes this screen from the back stack, so Back from the main screen does not
		// return here.
		finish();
	}
	/**
	 * 启动友盟推送service
	 */
	private void initPushService() {
		com.umeng.message.j pushAgent = com.umeng.message.j.a(this);
		pushAgent.a();
		pushAgent.a(false);
	}
	@Override
	protected void onStart() {
		CommonUtil.logDebug(TAG, "=======onStart=====");
		super.onStart();
	}
	
	@Override
	protected void onRestart() {
		CommonUtil.logDebug(TAG, "=======onRestart=====");
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		CommonUtil.logDebug(TAG, "=======onResume=====");
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		CommonUtil.logDebug(TAG, "=======onPause=====");
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		CommonUtil.logDebug(TAG, "=======onStop=====");
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		CommonUtil.logDebug(TAG, "=======onDestroy=====");
		super.onDestroy();
	}
}
