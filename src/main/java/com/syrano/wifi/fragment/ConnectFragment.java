/*
 * Runs the Wi-Fi screen: a pull-to-refresh list of scan results, a header showing connection
 * state, speed and a fast-connect button, and two child frames for overlays. onCreate must come
 * first, because it builds wifiAdmin (a WifiStateListener), which onCreateView and nearly every
 * method read. Listener and handler classes call back into the package-private methods such as
 * updateState, handleConnectionChange, showSpeedTest and onScanResultClicked. The tool-frame
 * overlay is tracked by subFragment and spreadPending, which showSubFragment and removeSubFragment
 * keep in step with whether the list can refresh. Wi-Fi monitoring runs only between onResume and
 * onPause.
 */
package com.syrano.wifi.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.base.MyScanResult;
import com.syrano.commom.AppConstants;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.LocationHelper;
import com.syrano.commom.SavePasswordThread;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.WifiFreeActivity;
import com.syrano.wifi.adaper.WifiListAdapter;
import com.syrano.wifi.view.ConnectPullListView;
import com.syrano.wifi.view.PullToRefreshLayout;
import com.syrano.wifi.widget.WifiAdmin;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectFragment extends Fragment implements
		PullToRefreshLayout.OnRefreshListener {

	String TAG = "ConnectFragment";

	private ImageView spreadImage;

	private ImageView speedImage;

	ConnectPullListView listView;

	private View headView;

	TextView speedText;

	Button fastLinkButton;

	LinearLayout openWifiLayout;

	private Button openWifiButton;

	private TextView stateText;

	WifiAdmin wifiAdmin;

	WifiListAdapter adapter;

	WifiInfo connectedInfo;

	String password = "";

	boolean sharePassword = false;

	private SpreadFragment spreadFragment = null;

	private FrameLayout spreadFrame;

	/**
	 * True while the tool-frame overlay is the DisconnectFragment shown by handleConnectionChange
	 * or restored from "isSpread". It lets showSpeedTest replace that overlay, and
	 * handleConnectionChange remove it. removeSubFragment and showSpeedTest clear it.
	 */
	private boolean spreadPending = false;

	/**
	 * Receives what 0 from onDisconnect and what 6, carrying a ScanResult, from
	 * onPasswordQueryFailed.
	 */
	@SuppressLint("HandlerLeak")
	Handler stateHandler = new ConnectMessageHandler(this);

	@SuppressLint("HandlerLeak")
	Handler connectHandler = new ScanResultHandler(this);

	/**
	 * The overlay now in tab_tool_frame, or null when there is none; isSubFragmentAbsent and
	 * onSaveInstanceState read it.
	 */
	private Fragment subFragment;

	private FrameLayout toolFrame;

	/**
	 * Shared by every show and remove method; each one begins a fresh transaction before using it.
	 */
	private FragmentTransaction transaction;

	/**
	 * Last speed passed to setSpeedText; 0 means none, so updateState shows the default label.
	 * connectWifi resets it.
	 */
	long testSpeed = 0;

	private PullToRefreshLayout refreshLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonUtil.logDebug(TAG, "====ConnectFragment==onCreate==");
		// Creates wifiAdmin, which onCreateView needs for the list items and the state checks.
		initData(savedInstanceState);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		CommonUtil.logDebug(TAG, "====ConnectFragment==onCreateView==");
		View view = inflater.inflate(R.layout.fragment_connect_layout,
				container, false);
		// Inflated with no parent because it is attached through addHeaderView below, not to a
		// container.
		headView = inflater.inflate(R.layout.layout_connect_head, null);
		stateText = (TextView) headView.findViewById(R.id.head_wifi_state);
		spreadImage = (ImageView) headView.findViewById(R.id.spread_image);
		speedText = (TextView) headView.findViewById(R.id.text_testSpeed);
		speedImage = (ImageView) headView.findViewById(R.id.testSpeed_image);
		fastLinkButton = (Button) headView.findViewById(R.id.btn_fastlink);
		spreadFrame = (FrameLayout) headView.findViewById(R.id.spread_frame);

		openWifiLayout = (LinearLayout) view.findViewById(R.id.ll_open_wifi);
		openWifiButton = (Button) view.findViewById(R.id.btn_openwifi);
		listView = (ConnectPullListView) view.findViewById(R.id.wifiListView);
		// Only pull-down refresh is used, so onLoadMore stays empty.
		listView.setCanPullUp(false);
		toolFrame = (FrameLayout) view.findViewById(R.id.tab_tool_frame);
		refreshLayout = ((PullToRefreshLayout) view
				.findViewById(R.id.refresh_view));
		refreshLayout.setOnRefreshListener(this);
		updateOpenWifiView();
		openWifiButton.setOnClickListener(new ConnectStopListener(this));
		spreadImage.setOnClickListener(new RefreshClickListener(this));
		fastLinkButton.setOnClickListener(new ConnectButtonClickListener(
				this));
		speedImage.setOnClickListener(new WifiInfoClickListener(this));

		listView.addHeaderView(headView);
		// The adapter gets the scan items and the current connection, so it can mark the connected
		// network.
		List<MyScanResult> items = wifiAdmin.buildScanItemList();
		adapter = new WifiListAdapter(getActivity(), items,
				wifiAdmin.getConnectionInfo());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new WifiListItemClickListener(this));
		// Sends the secured networks to the server, and the header is then set from the current
		// Wi-Fi state.
		checkExistWifi();
		updateState();
		// Rebuilds the overlay from the keys written in onSaveInstanceState. "isAdd" means an
		// overlay was present. "isSpread" holds spreadPending at save time: the disconnect overlay,
		// which comes back with the child fragments and is taken over as it is. Restored child
		// transactions are flushed first.
		if (savedInstanceState != null) {
			getChildFragmentManager().executePendingTransactions();
			if (savedInstanceState.getBoolean("isAdd")) {
				if (savedInstanceState.getBoolean("isSpread")) {
					spreadPending = true;
					showSubFragment(getChildFragmentManager().findFragmentById(R.id.tab_tool_frame));
				} else {
					showSpeedTest();
				}
			}
		}
		return view;
	}

	/**
	 * Disabled or disabling shows the open-Wi-Fi panel, hides the list and drops any overlay;
	 * every other state shows the list.
	 */
	final void updateOpenWifiView() {
		int state = wifiAdmin.getWifiState();
		if (state == WifiManager.WIFI_STATE_DISABLED
				|| state == WifiManager.WIFI_STATE_DISABLING) {
			openWifiLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			removeSubFragment();
		} else {
			openWifiLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The password thread is started before it is handed to WifiStateListener. The external-net
	 * flag comes back from "isExternalNet".
	 */
	private void initData(Bundle savedState) {
		// 保存密码线程
		CommonUtil.logDebug(TAG, "=====initDate===");
		SavePasswordThread savePasswordThread = new SavePasswordThread();
		savePasswordThread.start();
		wifiAdmin = new WifiStateListener(this, getActivity(),
				savePasswordThread);
		if (savedState != null && wifiAdmin != null) {
			wifiAdmin.setExternalNet(savedState.getBoolean("isExternalNet"));
		}
	}

	/**
	 * Only code 100 acts: it closes the overlay and starts auto-connect with true.
	 */
	public void onResultCode(int resultCode) {
		if (resultCode == 100) {
			removeSubFragment();
			wifiAdmin.startAutoConnect(true);
		}
	}

	/**
	 * Redraws from the adapter's data and scrolls back to position 0, the header.
	 */
	void refreshList() {
		adapter.notifyDataSetChanged();
		listView.setSelection(0);
	}

	/**
	 * Shown only on a valid connection that reaches the external net, when the SSID is not an own
	 * one, or is an own one and the user is logged in. While spreadFragment is non-null, repeat
	 * calls do nothing.
	 */
	final void showSpreadFragment() {
		if (CommonUtil.isValidWifi(wifiAdmin.getConnectionInfo())) {
			WifiInfo info = wifiAdmin.getConnectionInfo();
			if (info == null) {
				return;
			}

			boolean showSpread = false;
			if (wifiAdmin.isExternalNet() && !CommonUtil.isOwnSsid(info.getSSID())) {
				showSpread = true;
			} else if (wifiAdmin.isExternalNet()
					&& CommonUtil.isOwnSsid(info.getSSID())
					&& CommonUtil.isLoggedIn()) {
				showSpread = true;
			}

			if (showSpread) {
				if (spreadFragment == null) {
					// A cancel broadcast goes out before the spread fragment is built and
					// committed.
					Intent intent = new Intent(
							AppConstants.BROADCAST_CANCEL_ACTION);
					getActivity().sendBroadcast(intent);
					spreadFragment = new SpreadFragment(
							CommonUtil.isOwnSsid(info.getSSID()));
					spreadFrame.setVisibility(View.VISIBLE);
					transaction = getChildFragmentManager().beginTransaction();
					try {
						transaction.replace(R.id.spread_frame, spreadFragment);
						transaction.commit();
						this.getActivity().getFragmentManager()
								.executePendingTransactions();
					} catch (Exception ignored) {
						// not shown, so a later call tries again
						spreadFragment = null;
						spreadFrame.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * The reference is cleared even when the remove throws, so the next showSpreadFragment builds
	 * a new one. The frame is hidden whether or not a fragment existed.
	 */
	final void removeSpreadFragment() {
		if (spreadFragment != null) {
			transaction = getChildFragmentManager().beginTransaction();
			try {
				transaction.remove(spreadFragment);
				transaction.commit();
				this.getActivity().getFragmentManager()
						.executePendingTransactions();
			} catch (Exception e) {
				CommonUtil.logDebug(TAG, "======removSpreadFragment===e="
						+ e.toString());
			}
			spreadFragment = null;
		}
		if (spreadFrame != null) {
			spreadFrame.setVisibility(View.GONE);
		}
	}

	/**
	 * Does nothing without a valid connection. A qualifying external-net connection drops the
	 * overlay. Any other connection refreshes the list and shows a DisconnectFragment if no
	 * overlay exists; if one exists, it is removed only when it is the disconnect overlay and
	 * needHidePopup is true.
	 */
	void handleConnectionChange(boolean needHidePopup) {
		WifiInfo connectedInfo = wifiAdmin.getConnectionInfo();
		if (!CommonUtil.isValidWifi(connectedInfo)
				|| connectedInfo == null) {
			return;
		}
		// The condition reduces to externalNet && (SSID not own || logged in).
		if (wifiAdmin.isExternalNet()
				&& (!wifiAdmin.isExternalNet()
						|| !CommonUtil.isOwnSsid(connectedInfo.getSSID())
						|| CommonUtil.isLoggedIn())) {
			removeSubFragment();
		} else {
			refreshList();

			if (isSubFragmentAbsent()) {
				spreadPending = true;
				// The first argument is whether the SSID is an own one.
				showSubFragment(new DisconnectFragment(
						CommonUtil.isOwnSsid(connectedInfo.getSSID()),
						connectedInfo.getSSID()));
			} else {
				if (spreadPending && needHidePopup) {
					removeSubFragment();
				}
			}
		}
	}

	/**
	 * Requires the external net. An existing overlay is replaced only while spreadPending is set.
	 * spreadPending is consumed even if info is null.
	 */
	final void showSpeedTest() {
		refreshList();
		if (!wifiAdmin.isExternalNet()) {
			return;
		}
		// Example: a speed-test overlay is up and spreadPending is false, so it stays and nothing
		// is added.
		if (!isSubFragmentAbsent() && !spreadPending) {
			return;
		}
		WifiInfo info = wifiAdmin.getConnectionInfo();
		spreadPending = false;
		if (info == null || info.getSSID() == null) {
			return;
		}
		WifiSpeedTestFragment speedFragment = new WifiSpeedTestFragment(
				CommonUtil.isOwnSsid(info.getSSID()));
		showSubFragment(speedFragment);
	}

	/**
	 * Only one overlay exists at a time, because any current one is removed first; a null argument
	 * just clears. Since removeSubFragment clears spreadPending, a value set before this call
	 * survives only if no overlay was present. The list cannot refresh while an overlay is shown,
	 * and both the reference and the refresh ability are reset if the commit throws.
	 */
	public void showSubFragment(Fragment fragment) {
		if (subFragment != null) {
			removeSubFragment();
		}
		subFragment = fragment;
		if (subFragment != null) {
			listView.setCanRefresh(false);
			transaction = getChildFragmentManager().beginTransaction();
			transaction
					.setCustomAnimations(R.anim.slide_in_top,
							R.anim.slide_out_top, R.anim.slide_in_top,
							R.anim.slide_out_top);
			toolFrame.setVisibility(View.VISIBLE);
			try {
				transaction.replace(R.id.tab_tool_frame, fragment);
				transaction.commit();
			} catch (Exception ignored) {
				// nothing is shown
				subFragment = null;
				listView.setCanRefresh(true);
			}
		}
	}

	public boolean isSubFragmentAbsent() {
		return subFragment == null;
	}

	/**
	 * Clears spreadPending and subFragment and re-enables list refresh even when the remove
	 * throws. It always returns false.
	 */
	public boolean removeSubFragment() {
		CommonUtil
				.logDebug(TAG,
						"========removePointOptionFragment=============");
		if (subFragment != null) {
			transaction = getChildFragmentManager().beginTransaction();
			transaction
					.setCustomAnimations(R.anim.slide_in_top,
							R.anim.slide_out_top, R.anim.slide_in_top,
							R.anim.slide_out_top);
			try {
				transaction.remove(subFragment);
				transaction.commit();
				this.getActivity().getFragmentManager()
						.executePendingTransactions();
			} catch (Exception e) {
				CommonUtil.logDebug(TAG,
						"==removePointOptionFragment===" + e.toString());
			}
			if (listView != null) {
				listView.setCanRefresh(true);
			}
			spreadPending = false;
			subFragment = null;
		}
		return false;
	}

	/**
	 * new Handler() binds to the calling thread's Looper, so WifiListRefreshTask runs there after
	 * 1000 ms.
	 */
	final void delayRefresh() {
		new Handler().postDelayed(new WifiListRefreshTask(this), 1000);
	}

	// 联网状态的处理
	final void updateState() {
		if (wifiAdmin == null) {
			return;
		}
		int state = wifiAdmin.getWifiState();
		CommonUtil.logDebug(TAG, "==checkState==" + state);
		if (state == WifiManager.WIFI_STATE_ENABLING) {
			stateText.setText(R.string.opening_wifi);
			fastLinkButton.setVisibility(View.GONE);
			speedText.setVisibility(View.GONE);
		} else if (state == WifiManager.WIFI_STATE_DISABLED
				|| state == WifiManager.WIFI_STATE_DISABLING) {
			stateText.setText(R.string.not_open_wifi);
			fastLinkButton.setVisibility(View.VISIBLE);
			fastLinkButton.setText(R.string.fast_connection_wifi);
			speedText.setVisibility(View.GONE);
		} else if (state == WifiManager.WIFI_STATE_ENABLED) {
			WifiInfo info = wifiAdmin.getConnectionInfo();
			if (CommonUtil.isValidWifi(info)) {
				// getResources throws when the fragment is not attached, so the text is set only
				// while it is added.
				if (isAdded()) {
					stateText.setText(getResources().getString(
							R.string.wifi_lanked)
							+ CommonUtil.stripQuotes(info.getSSID()));
				}
				if (wifiAdmin.isExternalNet()) {
					fastLinkButton.setVisibility(View.GONE);
					// The speed label becomes visible only when the user is logged in, but its
					// text is set either way.
					if (CommonUtil.isLoggedIn()) {
						speedText.setVisibility(View.VISIBLE);
					}
					if (testSpeed > 0) {
						setSpeedText(testSpeed);
					} else {
						speedText.setText(R.string.wifi_head_testSpeed);
					}
				} else {
					fastLinkButton.setVisibility(View.GONE);
					speedText.setVisibility(View.GONE);
				}
			} else {
				// There is no valid connection, but wifiAdmin has a selected network, so its SSID
				// is shown with the wifi_link string.
				ScanResult result = wifiAdmin.getSelectedResult();
				if (result != null) {
					if (isAdded()) {
						stateText.setText(getResources().getString(
								R.string.wifi_link)
								+ result.SSID);
					}
					fastLinkButton.setVisibility(View.GONE);
					speedText.setVisibility(View.GONE);
				} else {
					// If Wi-Fi reports as not enabled here, the header is left as it was.
					if (wifiAdmin.isWifiEnabled()) {
						stateText.setText(R.string.wifi_open_notconnected);
						fastLinkButton.setVisibility(View.VISIBLE);
						fastLinkButton.setText(R.string.fast_connection_wifi);
						speedText.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * The connected network opens the info dialog; a configured secured one opens the config
	 * dialog. Otherwise, China-net/Unicom or shared networks need a login: a logged-in user gets a
	 * server lookup for shared ones only, and a logged-out user is sent to page 7. Own SSIDs and
	 * open networks connect at once, and a remaining secured network asks for a password. Example:
	 * an open network that is neither own nor shared calls connectWifi with "".
	 */
	void onScanResultClicked(final ScanResult result) {
		WifiInfo wifiInfo = wifiAdmin.getConnectionInfo();
		if (wifiInfo != null && wifiInfo.getBSSID() != null
				&& result.BSSID.equals(wifiInfo.getBSSID())) {
			showConnectedDialog(result, wifiInfo);
		} else {
			boolean notConfigured = wifiAdmin.isNotConfigured(result.SSID);
			int securityType = CommonUtil
					.getSecurityType(result.capabilities);
			if (notConfigured || securityType == 0) {
				if (CommonUtil.isChinaNetOrUnicom(result.SSID)
						|| wifiAdmin.isShared(result.BSSID)) {
					if (CommonUtil.isLoggedIn()) {
						if (wifiAdmin.isShared(result.BSSID)) {
							fetchWifiInfo(result);
						}
					} else {
						((WifiFreeActivity) getActivity()).selectPage(7);
					}
				} else {
					if (CommonUtil.isOwnSsid(result.SSID)) {
						if (securityType == 0) {
							connectWifi(result, "", false);
						} else {
							connectWifi(result, "<wifi-password>", false);
						}
					} else if (securityType == 0) {
						connectWifi(result, "", false);
					} else {
						if (notConfigured) {
							showConnectDialog(result);
						}
					}
				}
			} else {
				showConfigDialog(result,
						wifiAdmin.getConfiguredNetwork(result.SSID));
			}
		}
	}

	/**
	 * Asks WiFi.getInfo with the formatted MAC and the raw SSID; the callback keeps the result for
	 * the connect that follows.
	 */
	private void fetchWifiInfo(final ScanResult result) {
		String[] params = new String[] {
				"mac=" + CommonUtil.formatMac(result.BSSID),
				"ssid=" + result.SSID };
		ConnectResultCallback callback = new ConnectResultCallback(this, result);
		CommonUtil.sendApiRequest(callback, false, 0L, "WiFi.getInfo", params);

	}

	/**
	 * Clears the old speed and spread overlay, which belong to the previous connection, and turns
	 * Wi-Fi on before connecting.
	 */
	void connectWifi(ScanResult result, String password,
			boolean isExternalNet) {
		testSpeed = 0;
		removeSpreadFragment();
		adapter.notifyDataSetChanged();
		listView.setSelection(0);
		wifiAdmin.enableWifi();
		wifiAdmin.connect(result, password, isExternalNet);
	}

	/**
	 * Rescans and re-queries the server, so the list reflects the forgotten network.
	 */
	void forgetWifi(String ssid) {
		removeSpreadFragment();
		wifiAdmin.forgetNetwork(ssid);
		wifiAdmin.startScan();
		checkExistWifi();
	}

	/**
	 * Disables the current network by its id, then lets stateHandler update the state and drops
	 * the overlay.
	 */
	public void onDisconnect() {
		removeSpreadFragment();
		fastLinkButton.setVisibility(View.VISIBLE);
		speedText.setVisibility(View.GONE);
		WifiInfo info = wifiAdmin.getConnectionInfo();
		if (info != null) {
			wifiAdmin.disableNetwork(info.getNetworkId());
		}
		stateHandler.sendEmptyMessage(0);
		removeSubFragment();
	}

	/**
	 * WiFi.getInfo gave no password. Called on a worker thread; the password dialog opens on the
	 * UI thread.
	 */
	void onPasswordQueryFailed(ScanResult result) {
		stateHandler.obtainMessage(6, result).sendToTarget();
	}

	private void showConfigDialog(final ScanResult result,
			final WifiConfiguration config) {
		ConnectConfigDialogImpl connectDialog = new ConnectConfigDialogImpl(
				this, result, config);
		connectDialog.show(getChildFragmentManager(), "configConnectDialog");
	}

	void showConnectDialog(final ScanResult result) {
		// Locating starts before the password dialog opens.
		LocationHelper.getInstance().startLocating(getActivity());
		ConnectPointDialogImpl connectDialog = new ConnectPointDialogImpl(this,
				result);
		connectDialog.show(getChildFragmentManager(), "connectPointDialog");
	}

	private void showConnectedDialog(final ScanResult result,
			final WifiInfo info) {
		WifiInfoConnector connectedFragment = new WifiInfoConnector(this, info);
		connectedFragment
				.show(getChildFragmentManager(), "connectedFragment");
	}

	/**
	 * Sends only when Wi-Fi is enabled and scan results exist, and then even with an empty array.
	 * Example: three results, one open, give an array of two {mac, url-encoded ssid} objects. A
	 * JSONException skips only that entry.
	 */
	void checkExistWifi() {
		List<ScanResult> results = wifiAdmin.getScanResults();
		if (wifiAdmin.isWifiEnabled() && results != null) {
			JSONArray array = new JSONArray();
			for (int i = 0; i < results.size(); i++) {
				ScanResult result = results.get(i);
				int securityType = CommonUtil
						.getSecurityType(result.capabilities);
				if (securityType != 0) {
					try {
						JSONObject obj = new JSONObject();
						obj.put("mac", CommonUtil.formatMac(result.BSSID));
						obj.put("ssid", CommonUtil.urlEncode(result.SSID));
						array.put(obj);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			MacInfoCallback callback = new MacInfoCallback(this);
			String[] params = new String[] { "wifiList=" + array.toString() };
			CommonUtil.sendApiRequest(callback, false, 0L, "WiFi.checkExist",
					params);
		}
	}

	/**
	 * The value is stored even with no view, so a later updateState can still show it.
	 */
	public void setSpeedText(long testSpeed) {
		this.testSpeed = testSpeed;
		if (speedText != null) {
			speedText.setText(CommonUtil.formatSpeed(testSpeed));
		}
	}

	/**
	 * Rescans, refreshes the list after 1 s, updates the header, then starts auto-connect with
	 * false.
	 */
	public void refreshWifi() {
		if (wifiAdmin != null) {
			wifiAdmin.startScan();
		}
		delayRefresh();
		updateState();
		if (wifiAdmin != null) {
			wifiAdmin.startAutoConnect(false);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Read back in onCreateView and initData to rebuild the overlay and the external-net flag.
		outState.putBoolean("isAdd", !isSubFragmentAbsent());
		outState.putBoolean("isSpread", spreadPending);
		outState.putBoolean("isExternalNet", wifiAdmin.isExternalNet());
	}

	@Override
	public void onStart() {
		CommonUtil.logDebug(TAG, "=========onStart========");
		super.onStart();
	}

	@Override
	public void onStop() {
		CommonUtil.logDebug(TAG, "=========onStop========");
		super.onStop();
	}

	@Override
	public void onResume() {
		CommonUtil.logDebug(TAG, "=========onResume========");
		if (wifiAdmin != null) {
			wifiAdmin.startMonitoring();
			wifiAdmin.startScan();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		CommonUtil.logDebug(TAG, "=========onPause========");
		if (wifiAdmin != null) {
			wifiAdmin.stopMonitoring();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		CommonUtil.logDebug(TAG, "=========onDestroy========");
		super.onDestroy();
	}

	/**
	 * RefreshHandler gets the layout and handles the refresh 1000 ms later.
	 */
	@SuppressLint("HandlerLeak")
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		new RefreshHandler(this, pullToRefreshLayout).sendEmptyMessageDelayed(
				0, 1000);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

	}
}
