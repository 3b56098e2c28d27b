/*
 * Main screen that holds three tab pages (connect, find, mine) in a pager with matching radio
 * buttons. onCreate restores and refreshes the user session, starts WifiAdminService and wires the
 * pager and tabs; one second later it restores download tasks. Tab clicks and selectPage switch
 * the page and post a delayed RefreshFragmentRunnable. The other public methods reach the connect
 * fragment through the adapter to pass on results, speeds and disconnects.
 */
package com.syrano.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;

import com.syrano.base.BaseActivity;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.R;
import com.syrano.wifi.adaper.FragmentAdapter;
import com.syrano.wifi.fragment.ConnectFragment;
import com.syrano.wifi.service.WifiAdminService;
import com.syrano.wifi.view.UnScrollableView;

public class WifiFreeActivity extends BaseActivity  implements
		View.OnClickListener {
	private static final String TAG = "WifiFreeActivity";

	public static final int PAGE_WIFI = 0, PAGE_FIND = 1, PAGE_MINE = 2;
	
	UnScrollableView viewPager;
	RadioButton wifiTab, findTab, mineTab;
	FragmentAdapter adapter;
	/**
	 * Id of the tab currently treated as selected, and a click on this id is ignored. The value 0
	 * matches no resource id until onCreate or a page change sets it.
	 */
	int checkedTabId = 0;
	/**
	 * Set only in onCreate when the screen opens on the Wi-Fi page, so the first onResume skips
	 * that refresh; onResume always clears it.
	 */
	private boolean skipResumeRefresh = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CommonUtil.logDebug(TAG,"========onCreate========");
        super.onCreate(savedInstanceState);
		setContentView(R.layout.base_tab_layout);
		initUserSession();
		startService(new Intent(this, WifiAdminService.class));
		initViews();
		initPageListener();
		if (viewPager != null) {
			int curPage = viewPager.getCurrentItem();
			if (curPage == PAGE_WIFI) {
				checkedTabId = R.id.tab_wifi;
				// 此时切换到Wifi界面处于初始状态，onResume后无需刷新
				skipResumeRefresh = true;
			}
		}
		new Handler().postDelayed(new StartDownloadRunnable(this), 1000);
	}
	
	private void initUserSession() {
		UserInfoManager.getInstance().restoreUserInfo();
		UserInfoManager.getInstance().refreshUserInfo();
	}
	
	private void initViews() {
		viewPager = (UnScrollableView) findViewById(R.id.view_pager);
		wifiTab = (RadioButton) findViewById(R.id.tab_wifi);
		findTab = (RadioButton) findViewById(R.id.tab_find);
		mineTab = (RadioButton) findViewById(R.id.tab_mine);
		adapter = new FragmentAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		// A limit of 2 with three pages keeps all three page fragments alive while switching
		// between them.
		viewPager.setOffscreenPageLimit(2);
		wifiTab.setOnClickListener(this);
		findTab.setOnClickListener(this);
		mineTab.setOnClickListener(this);
	}

	private void initPageListener() {
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	@Override
	public void onClick(View v) {
		// A click on the already selected tab does nothing; otherwise the page switches and that
		// page's refresh code (6, 8 or 7) is posted.
		if (v.getId() != checkedTabId) {
			checkedTabId = v.getId();
			switch (v.getId()) {
			case R.id.tab_wifi:
				viewPager.setCurrentItem(0);
				refreshFragment(6);
				com.umeng.analytics.b.b(this,
						"10001");
				break;
			case R.id.tab_find:
				viewPager.setCurrentItem(1);
				refreshFragment(8);
				com.umeng.analytics.b.b(this,
						"10002");
				break;
			case R.id.tab_mine:
				viewPager.setCurrentItem(2);
				refreshFragment(7);
				com.umeng.analytics.b.b(this,
						"10003");
				break;
			default:
				break;
			}
		}
	}

	private void refreshFragment(int position) {
		CommonUtil.logDebug(TAG,
				"===refreshFragment====");
		// The 80 ms delay lets the refresh run after the current event and the page switch have
		// been handled.
		new Handler().postDelayed(new RefreshFragmentRunnable(this,position),80);
	}

	public void selectPage(int position) {
		// Only 6, 7 and 8 change the page; any other value, such as a plain page index, refreshes
		// without switching. For example, 7 shows PAGE_MINE and then posts refresh 7, which
		// reloads MineFragment.
		switch (position) {
		case 6:
			viewPager.setCurrentItem(PAGE_WIFI);
			break;
		case 7:
			viewPager.setCurrentItem(PAGE_MINE);
			break;
		case 8:
			viewPager.setCurrentItem(PAGE_FIND);
			break;
		default:
			break;
		}
		refreshFragment(position);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 is forwarded to the connect fragment, whatever the request code.
		if (resultCode == 100) {
			ConnectFragment fragment = (ConnectFragment) adapter.instantiateItem(
					viewPager, 0);
			if (fragment != null) {
				fragment.onResultCode(resultCode);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public boolean removeConnectSubFragment() {
		ConnectFragment fragment = (ConnectFragment) adapter
				.instantiateItem(viewPager, 0);
		if (fragment != null) {
			return fragment.removeSubFragment();
		}
		return false;
	}

	public void resetConnectFragment() {
		ConnectFragment fragment = (ConnectFragment) adapter
				.instantiateItem(viewPager, 0);
		if (fragment != null) {
			fragment.onDisconnect();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public void forwardToConnectFragment(long downloadSpeed) {
		ConnectFragment fragment = (ConnectFragment) adapter
				.instantiateItem(viewPager, 0);
		if (fragment != null) {
			fragment.setSpeedText(downloadSpeed);
		}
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
		// The page index doubles as refresh code 0 to 2. If the screen was created on the Wi-Fi
		// page, the first resume refreshes nothing. A later resume on page 1 posts refresh 1,
		// which calls FindFragment.onShow.
		if (!skipResumeRefresh) {
			if (viewPager != null)
				refreshFragment(viewPager.getCurrentItem());
		} else {
			if (viewPager != null && viewPager.getCurrentItem() != PAGE_WIFI) {
				refreshFragment(viewPager.getCurrentItem());
			}
		}
		skipResumeRefresh = false;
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
