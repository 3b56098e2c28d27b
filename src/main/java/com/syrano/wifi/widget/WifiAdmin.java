package com.syrano.wifi.widget;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.syrano.base.MyScanResult;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.HeartbeatScheduler;
import com.syrano.commom.SavePasswordThread;
import com.syrano.wifi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

/**
 * Wi-Fi管理: 扫描、连接、监听状态。The subclass gets the status codes (9 on/off, 17 disconnected,
 * 18 internet checked, 19 switching), the connect and the connect failure, the last two off the
 * UI thread where a Timer or a worker thread reports them.
 */
public abstract class WifiAdmin {

	/** A connect that reaches no CONNECTED within this time has failed. */
	private static final long CONNECT_TIMEOUT = 20000;

	protected final Context context;
	protected final WifiManager wifiManager;
	protected final SavePasswordThread savePasswordThread;
	/** Ticks the free time while connected to an own hotspot; stopped on a disconnect. */
	protected final HeartbeatScheduler heartbeat = new HeartbeatScheduler();
	/** Networks whose password came from the portal (BSSID with colons). */
	final Map<String, Boolean> trustedEntries = new HashMap<String, Boolean>();
	/** BSSIDs, without colons, that the portal holds a password for. */
	private Set<String> sharedMacs = new HashSet<String>();
	/** true while the internet is reachable. */
	volatile boolean externalNet = false;
	volatile boolean connecting = false;
	volatile boolean addingNetwork = false;
	private ScanResult selectedResult;
	private WifiStateReceiver receiver;
	private Timer timeoutTimer;

	public WifiAdmin(Context context, SavePasswordThread savePasswordThread) {
		this.context = context.getApplicationContext();
		this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
		this.savePasswordThread = savePasswordThread;
	}

	public abstract void showStatus(int code);

	public abstract void onConnectionChanged();

	public abstract void onConnectFailed();

	public int getWifiState() {
		return wifiManager.getWifiState();
	}

	public boolean isWifiEnabled() {
		return wifiManager.isWifiEnabled();
	}

	public void enableWifi() {
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}
	}

	public void startScan() {
		wifiManager.startScan();
	}

	public List<ScanResult> getScanResults() {
		return wifiManager.getScanResults();
	}

	/** The current connection, or null while none is up. */
	public WifiInfo getConnectionInfo() {
		WifiInfo info = wifiManager.getConnectionInfo();
		return info != null && info.getNetworkId() != -1 ? info : null;
	}

	public boolean isExternalNet() {
		return externalNet;
	}

	public void setExternalNet(boolean externalNet) {
		this.externalNet = externalNet;
	}

	public ScanResult getSelectedResult() {
		return selectedResult;
	}

	public void setSelectedResult(ScanResult result) {
		selectedResult = result;
	}

	public boolean isShared(String bssid) {
		return sharedMacs.contains(CommonUtil.formatMac(bssid));
	}

	public void setSharedMacs(Set<String> macs) {
		sharedMacs = macs;
	}

	public void saveBssid(String mac) {
		trustedEntries.put(mac.contains(":") ? mac : CommonUtil.formatMac(mac), true);
	}

	public WifiConfiguration getConfiguredNetwork(String ssid) {
		List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
		if (configs != null) {
			for (WifiConfiguration config : configs) {
				if (config.SSID != null && CommonUtil.isSameSsid(config.SSID, ssid)) {
					return config;
				}
			}
		}
		return null;
	}

	public boolean isNotConfigured(String ssid) {
		return getConfiguredNetwork(ssid) == null;
	}

	public void forgetNetwork(String ssid) {
		WifiConfiguration config = getConfiguredNetwork(ssid);
		if (config != null) {
			wifiManager.removeNetwork(config.networkId);
			wifiManager.saveConfiguration();
		}
	}

	public void disableNetwork(int networkId) {
		wifiManager.disableNetwork(networkId);
	}

	/** Saves the network with the password its security type takes and joins it. */
	public void connect(ScanResult result, String password, boolean isExternalNet) {
		forgetNetwork(result.SSID);
		WifiConfiguration config = new WifiConfiguration();
		config.SSID = "\"" + result.SSID + "\"";
		switch (CommonUtil.getSecurityType(result.capabilities)) {
		case 0:
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			break;
		case 1:
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
			config.wepKeys[0] = "\"" + password + "\"";
			config.wepTxKeyIndex = 0;
			break;
		case 5:
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
			break;
		default:
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			config.preSharedKey = "\"" + password + "\"";
			break;
		}
		config.networkId = wifiManager.addNetwork(config);
		wifiManager.saveConfiguration();
		setSelectedResult(result);
		connectConfiguration(config, isExternalNet);
	}

	public void connectConfiguration(WifiConfiguration config, boolean isExternalNet) {
		externalNet = isExternalNet;
		addingNetwork = true;
		wifiManager.enableNetwork(config.networkId, true);
		cancelTimeoutTimer();
		timeoutTimer = new Timer();
		timeoutTimer.schedule(new WifiTimeoutTask(this), CONNECT_TIMEOUT);
	}

	void cancelTimeoutTimer() {
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
	}

	/** A connect is up: the attempt is over. */
	void updateConnectionState() {
		selectedResult = null;
		WifiInfo info = getConnectionInfo();
		CommonUtil.currentSsid = info != null ? CommonUtil.stripQuotes(info.getSSID()) : "";
	}

	/**
	 * Checks the internet on the current connection, after the gateway's auth on an own hotspot
	 * when logged in. Not connected, scan (a tap, a login) joins the strongest own hotspot in range.
	 */
	public void startAutoConnect(boolean scan) {
		WifiInfo info = getConnectionInfo();
		if (info == null) {
			for (ScanResult result : sortedResults()) {
				if (scan && CommonUtil.isOwnSsid(result.SSID)) {
					connect(result, CommonUtil.getSecurityType(result.capabilities) == 0 ? "" : "<wifi-password>", false);
					break;
				}
			}
			return;
		}
		if (connecting) {
			return;
		}
		connecting = true;
		if (CommonUtil.isOwnSsid(info.getSSID()) && CommonUtil.isLoggedIn()) {
			CommonUtil.authenticate(new ReconnectCallBack(this, scan));
		} else {
			new WifiInitThread(this, scan).start();
		}
	}

	public void startMonitoring() {
		if (receiver == null) {
			receiver = new WifiStateReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
			filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
			filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(receiver, filter);
		}
	}

	public void stopMonitoring() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	private List<ScanResult> sortedResults() {
		List<ScanResult> results = new ArrayList<ScanResult>();
		List<ScanResult> scanned = getScanResults();
		if (scanned != null) {
			results.addAll(scanned);
		}
		Collections.sort(results, new ScanResultLevelComparator(this));
		return results;
	}

	/**
	 * One row per SSID, strongest first, in two sections: the networks that connect without typing
	 * a password (connected 6, own 3, saved 1, shared 5, open 2), then those that need one (4).
	 */
	public List<MyScanResult> buildScanItemList() {
		List<MyScanResult> free = new ArrayList<MyScanResult>();
		List<MyScanResult> locked = new ArrayList<MyScanResult>();
		Set<String> seen = new HashSet<String>();
		WifiInfo info = getConnectionInfo();
		for (ScanResult result : sortedResults()) {
			if (TextUtils.isEmpty(result.SSID) || !seen.add(result.SSID)) {
				continue;
			}
			int type = 4;
			if (info != null && result.BSSID != null && result.BSSID.equals(info.getBSSID())) {
				type = 6;
			} else if (CommonUtil.isOwnSsid(result.SSID)) {
				type = 3;
			} else if (!isNotConfigured(result.SSID)) {
				type = 1;
			} else if (isShared(result.BSSID)) {
				type = 5;
			} else if (CommonUtil.getSecurityType(result.capabilities) == 0) {
				type = 2;
			}
			MyScanResult item = new MyScanResult();
			item.setScanResult(result);
			item.setSsid(result.SSID);
			item.setSignalLevel(CommonUtil.getSignalLevel(result.level, 4));
			item.setWifiType(type);
			(type == 4 ? locked : free).add(item);
		}
		List<MyScanResult> items = new ArrayList<MyScanResult>();
		addSection(items, R.string.wifi_title_connect, free);
		addSection(items, R.string.wifi_title_password, locked);
		return items;
	}

	private void addSection(List<MyScanResult> items, int titleRes, List<MyScanResult> section) {
		if (!section.isEmpty()) {
			MyScanResult label = new MyScanResult();
			label.setSsid(context.getString(titleRes));
			items.add(label);
			items.addAll(section);
		}
	}
}
