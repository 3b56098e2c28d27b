/*
 * Static helpers used across the app for storage folders, server requests, Wi-Fi names and signal,
 * text and time formatting, preferences, app launching and bitmap drawing. Storage paths are found
 * by parsing the output of the mount command into StorageVolume entries, taking the first volume
 * where a writable WifiPortal folder can be made, and falling back to the app's internal files
 * directory. Request helpers build URLs and query strings and hand them to HttpRunnable or
 * HttpRunnableGet on ThreadPool. Preferences and version lookups reach the app through
 * UILApplication.getInstance(). formatRelativeTime, formatSpeed, getNetworkType, launchIntent and
 * launchApp read the static context instead, so setContext must run before them; the two launch
 * methods do nothing while it is null.
 */
package com.syrano.commom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syrano.base.HttpCallBack;
import com.syrano.base.HttpRunnable;
import com.syrano.base.HttpRunnableGet;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.UILApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static; the only mutable shared state is context and currentSsid.
 */
public final class CommonUtil {
	private static final String TAG = "CommonUtil";

	// Test connect
	private static final String TEST_URL = "http://www.qq.com";
	// SSID
	private static final String CARRIER_CMCC = "CMCC";
	private static final String CARRIER_UNICOM = "ChinaUnicom";
	private static final String CARRIER_CHINANET = "ChinaNet";
	/**
	 * Compared by exact, case-sensitive match after surrounding double quotes are stripped, so
	 * "\"WifiPortal免费WiFi\"" matches but "wifiportal免费wifi" does not.
	 */
	public static final String[] OWN_SSIDS = { "WifiPortal免费WiFi", "WifiPortal免费WiFi-7号机",
			"wifi-portal.example" };

	/**
	 * One entry per candidate mount point; removable is false only when path equals the external
	 * storage directory, including the default entry appended when the mount scan finds too few
	 * volumes.
	 */
	public static class StorageVolume {
		public String path;
		public boolean removable;
	}

	/**
	 * Set only through setContext; stays null until then.
	 */
	static Context context = null;

	/**
	 * Public and mutable; starts empty, so isCurrentOwnWifi returns false until some caller stores
	 * an SSID here.
	 */
	public static String currentSsid = "";

	private static Handler messageHandler = new MessageHandler();

	public static void setContext(Context context) {
		CommonUtil.context = context;
	}

	// ===Log===
	public static boolean isLogEnabled() {
		return true;
	}

	public static boolean isCurrentOwnWifi() {
		return isOwnSsid(currentSsid);
	}

	// ===Path===
	public static String getApkDir() {
		return getStorageSubDir("apk");
	}

	public static String getVideoDir() {
		return getStorageSubDir("video");
	}

	public static String getLogDir() {
		return getStorageSubDir("log");
	}

	/**
	 * Builds root + "/" + name + "/", creating the folder if needed, and returns it with a
	 * trailing slash so callers can append a file name directly, as isCachedFile does. When
	 * getStorageRoot returns "" the path becomes "/apk/" or similar; if that can't be written, the
	 * same subfolder under the app's internal files directory is used, and that fallback is not
	 * checked for writability.
	 */
	private static String getStorageSubDir(String dirName) {
		String logDir = getStorageRoot() + "/" + dirName + "/";
		File f = new File(logDir);
		if (!f.exists()) {
			f.mkdirs();
		}
		if (f.canWrite()) {
			logDebug(TAG, logDir);
		} else {
			// Can not write
			logDir = UILApplication.getInstance().getFilesDir()
					.getAbsolutePath()
					+ "/" + dirName + "/";
			f = new File(logDir);
			if (!f.exists()) {
				f.mkdirs();
			}
			logDebug(TAG, logDir);
		}
		return logDir;
	}

	/**
	 * Returns an empty string if no writable storage is found
	 * 
	 * @return
	 */
	public static String getStorageRoot() {
		// Walks volumes in the order createVolumList returns them and tries to create
		// "<path>/WifiPortal" on each; the first writable one wins, so a folder may be created on
		// an earlier volume even when a later one is chosen.
		ArrayList<StorageVolume> volResult = createVolumList();
		if (volResult.size() > 0) {
			Iterator<StorageVolume> iter = volResult.iterator();
			StorageVolume vol;
			while (iter.hasNext()) {
				vol = iter.next();
				String logDir = vol.path + "/WifiPortal";
				File f = new File(logDir);
				if (!f.exists()) {
					f.mkdirs();
				}
				if (f.canWrite()) { 
					return logDir;
				}
			}
		}
		return "";
	}

	/**
	 * Lists the mounted storage volumes of at least 1 GB
	 * 
	 * @return
	 */
	private static ArrayList<StorageVolume> createVolumList() {
		// Builds the volume list from the text of the mount command: a line is kept only if it
		// mentions fat, fuse or storage and none of the excluded words, then every space-separated
		// token containing a slash is a candidate path. Tokens that are not directories make
		// StatFs throw, and the empty catch below simply skips them.
		ArrayList<StorageVolume> volResult = new ArrayList<StorageVolume>();
		Runtime runtime = Runtime.getRuntime();
		Process proc = null;
		try {
			// Read the mount table
			proc = runtime.exec("mount");
			InputStream is = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String defPath = "";
			if (isSdCardMounted()) {
				defPath = Environment.getExternalStorageDirectory()
						.getAbsolutePath();
			}

			String aString = "";
			HashMap<String, Integer> toExistMap = new HashMap<String, Integer>();
			StorageVolume vl = null;
			while ((aString = br.readLine()) != null) {
				if (aString.contains("fat") || aString.contains("fuse")
						|| aString.contains("storage")) {
					if (aString.contains("secure"))
						continue;
					if (aString.contains("asec"))
						continue;
					if (aString.contains("firmware"))
						continue;
					if (aString.contains("shell"))
						continue;
					if (aString.contains("obb"))
						continue;
					if (aString.contains("legacy"))
						continue;
					if (aString.contains("data"))
						continue;
					if (aString.contains("tmpfs"))
						continue;

					String[] temp = aString.split(" ");
					for (int i = 0; i < temp.length; i++) {
						if (temp[i].contains("/")) {
							if (temp[i].contains("data"))
								continue;
							if (temp[i].contains("Data"))
								continue;
							if (temp[i].contains("/dev/fuse"))
								continue;

							try {
								// toExistMap only records paths already seen, so a mount point
								// listed on several lines is measured and added at most once.
								if (!toExistMap.containsKey(temp[i])) {
									toExistMap.put(temp[i], 0);
									android.os.StatFs fs = new android.os.StatFs(
											temp[i]);
									// Total size is blockCount * blockSize as a long; for example
									// 262144 blocks of 4096 bytes gives 1073741824, exactly 1 GiB,
									// which passes the check below.
									long count = fs.getBlockCount();
									String sdCard = String.valueOf(count
											* fs.getBlockSize());
									long sdCardSize = Long.valueOf(sdCard);
									// Volumes smaller than 1 GiB (1073741824 bytes) are dropped.
									if (sdCardSize < (1024 * 1024 * 1024))
										continue;
									vl = new StorageVolume();
									vl.path = temp[i];
									if (defPath.equals(vl.path)) {
										vl.removable = false;
									} else {
										vl.removable = true;
									}
									volResult.add(vl);
								}
							} catch (Exception e) {
							}
						}
					}
				}
			}
			br.close();
			proc.destroy();
			toExistMap.clear();
			toExistMap = null;
			// With exactly one volume found that isn't the external storage directory, the default
			// path is appended so callers get both; with none found, the default is used alone
			// when one is known.
			if (volResult.size() == 1) {
				if (!defPath.equals(volResult.get(0).path)) {
					vl = new StorageVolume();
					vl.path = defPath;
					vl.removable = false;
					volResult.add(vl);
				}
			} else if (volResult.size() == 0) {
				if ((defPath != null) && (defPath.length() != 0)) {
					vl = new StorageVolume();
					vl.path = defPath;
					vl.removable = false;
					volResult.add(vl);
				}
			}
			// The TreeSet orders entries by NameComparator and also drops any entries that
			// comparator reports as equal.
			if (volResult.size() > 1) {
				Set<StorageVolume> treeSet = new TreeSet<StorageVolume>(
						new NameComparator());
				treeSet.addAll(volResult);
				volResult = new ArrayList<StorageVolume>(treeSet);
			}
		} catch (IOException e) {
		}
		return volResult;
	}

	public static final String md5(String sourceText) {
		String md5 = null;
		try {
			// getBytes uses the platform default charset, so non-ASCII input hashes by that
			// encoding; returns null only if hashing throws.
			byte[] md5byte = sourceText.getBytes();
			final char[] hex = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
					'9', 'a', 'b', 'c', 'd', 'e', 'f' };
			final MessageDigest algorithm = MessageDigest.getInstance("MD5");
			algorithm.update(md5byte);
			final byte[] digest = algorithm.digest();
			final char[] ch = new char[2 * digest.length];
			int k = 0;
			for (int i = 0; i < digest.length; i++) {
				final byte b = digest[i];
				// Masking with 0xf after the unsigned shift keeps negative bytes in range: byte
				// 0xAB (-85) gives hex[10] 'a' then hex[11] 'b', so the result is always 32
				// lowercase hex characters.
				ch[k++] = hex[b >>> 4 & 0xf];
				ch[k++] = hex[b & 0xf];
			}
			md5 = new String(ch);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return md5;
	}

	// ===Wifi===
	public static String stripQuotes(String string) {
		// Removes one pair of enclosing quotes as Android reports SSIDs, e.g. "\"CMCC\"" becomes
		// "CMCC"; strings without both a leading and trailing quote are returned unchanged, and
		// null or empty passes through.
		if (!TextUtils.isEmpty(string) && string.indexOf("\"") == 0
				&& string.lastIndexOf("\"") == string.length() - 1) {
			string = string.substring(1, string.length());
			string = string.substring(0, string.length() - 1);
		}

		return string;
	}

	public static String intToIp(int ipInt) {
		if (ipInt == 0) {
			return null;
		}

		StringBuilder sb = new StringBuilder();
		sb.append(ipInt & 0xFF).append(".");
		ipInt = ipInt >> 8;
		sb.append(ipInt & 0xFF).append(".");
		ipInt = ipInt >> 8;
		sb.append(ipInt & 0xFF).append(".");
		ipInt = ipInt >> 8;
		sb.append(ipInt & 0xFF);

		return sb.toString();
	}

	// ===Server===
	public static void authenticate(HttpCallBack callback) {
		// Sends nothing unless a user is logged in; the GET goes to the gateway's auth endpoint
		// with an empty query.
		if (UserInfoManager.getInstance().getUserInfo() != null) {
			String url = "http://gw.wifi-portal.example:2060/wifidog/auth?f=f";
			String postParam = "";
			ThreadPool.execute(new HttpRunnableGet(callback, url, postParam));
		}
	}

	public static boolean isLoggedIn() {
		return UserInfoManager.getInstance().getUserInfo() != null;
	}

	public static void sendMediaRequest(HttpCallBack callback, boolean cache,
			long cacheTime, String kind, int pagenum, String... params) {
		// The media URL carries no version or platform parameters, only the category, page number
		// and a timestamp.
		String url = buildMediaUrl(kind, pagenum);
		String query = joinQuery(params);
		ThreadPool.execute(new HttpRunnable(callback, cache, url, query,
				cacheTime));
	}

	public static void sendApiRequest(HttpCallBack callback, boolean cache,
			long cacheTime, String method, String... params) {
		String url = buildApiUrl(method);
		// The same URL and query built here are what removeCachedRequest combines into a
		// preference key.
		String query = joinQuery(params);
		ThreadPool.execute(new HttpRunnable(callback, cache, url, query,
				cacheTime));
	}

	public static void sendGetRequest(HttpCallBack callback, String method,
			String... params) {
		String query = joinQuery(params);
		// method is passed to HttpRunnableGet as the full URL, not as an API method name.
		ThreadPool.execute(new HttpRunnableGet(callback, method, query));
	}

	public static void removeCachedRequest(String method, String... params) {
		// The key is the API URL followed directly by the joined query, with no separator between
		// them.
		removeSharedPreference(buildApiUrl(method) + joinQuery(params));
	}

	public static String buildApiUrl(String method, String... params) {
		// Extra params are appended raw with "&" and are not URL-encoded; callers must pass
		// "key=value" pieces already encoded, e.g. urlEncode for values.
		String url = "http://wifi-portal.example/?method=" + method
				+ "&format=json&platform=1&version=" + getVersionCode();
		for (int i = 0; i < params.length; i++) {
			url += "&" + params[i];
		}
		return url;
	}

	public static String buildMediaUrl(String category, int pageNum,
			String... params) {
		// The current time in milliseconds fills the query after "?", so ("pop", 2) gives
		// ".../mv_run_pop_2.json?<millis>" and no two calls produce the same URL.
		String url = "http://media.wifi-portal.example/mv_json/mv_run_" + category
				+ "_" + pageNum + ".json?" + Long.toString(System.currentTimeMillis());
		for (int i = 0; i < params.length; i++) {
			url += "&" + params[i];
		}
		return url;
	}

	public static String buildTokenUrl(String method, String... params) {
		// Carries the user's token from UserInfoManager but, unlike buildApiUrl, no format,
		// platform or version parameters.
		String url = "http://wifi-portal.example/?method=" + method + "&token="
				+ UserInfoManager.getInstance().getToken();
		for (int i = 0; i < params.length; i++) {
			url += "&" + params[i];
		}
		return url;
	}

	public static String digest(String str) {
		return md5(str);
	}

	public static String joinQuery(String... params) {
		String postParam = "";
		// ("a=1", "b=2") becomes "a=1&b=2"; with no params the result is "". Only the final "&" is
		// cut, so an empty element still leaves its separator.
		for (int i = 0; i < params.length; i++) {
			postParam += params[i] + "&";
		}
		if (!TextUtils.isEmpty(postParam)) {
			postParam = postParam.substring(0, postParam.lastIndexOf('&'));
		}
		return postParam;
	}

	// ===Log===
	public static void logDebug(String tag, String msg) {
		if (isLogEnabled()) {
			Log.d(tag, msg + " ");
		}
	}

	// ===Type===
	public static int getSecurityType(String capabilities) {
		// Order matters: WEP wins over everything, a WPA-PSK network also listing WPA2-PSK is 4,
		// WPA-PSK alone 2, WPA2-PSK alone 3, EAP 5, and anything else, such as an open network, is
		// 0.
		if (capabilities.contains("WEP")) {
			return 1;
		} else if (capabilities.contains("WPA-PSK")) {
			return capabilities.contains("WPA2-PSK") ? 4 : 2;
		} else if (capabilities.contains("WPA2-PSK"))
			return 3;
		else if (capabilities.contains("EAP")) {
			return 5;
		} else {
			return 0;
		}
	}

	public static boolean hasExternalNet() {
		// True only for an HTTP 200 from the test URL; any other code, including a redirect from a
		// captive portal, counts as no external network.
		int code = HttpUtil.getResponseCodeByPost(TEST_URL, true);
		logDebug("TestCode", "====checkExternalNet===" + code);
		if (code == 200) {
			return true;
		}
		return false;
	}

	// ===Handler===
	public static void postTextMessage(String text) {
		// Message codes for messageHandler: 0 carries text in obj, 1 a string resource id in arg1,
		// and 2 (postFinished) carries nothing.
		Message msg = messageHandler.obtainMessage();
		msg.what = 0;
		msg.obj = text;
		messageHandler.sendMessage(msg);
	}

	public static void postArgMessage(int resId) {
		Message msg = messageHandler.obtainMessage();
		msg.what = 1;
		msg.arg1 = resId;
		messageHandler.sendMessage(msg);
	}

	public static void postFinished() {
		messageHandler.sendEmptyMessage(2);
	}

	// Contains Chinese character
	public static boolean containsChinese(String zhongwen) {
		// Matches any single character in U+4E00..U+9FA5, so one such character anywhere is
		// enough.
		Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
		Matcher m = p.matcher(zhongwen);
		if (m.find()) {
			return true;
		}
		return false;
	}


	// ======SharedPreference======
	public static void saveSharedPreference(String key, String value) {
		SharedPreferences settings = UILApplication.getInstance()
				.getSharedPreferences("syrano", Context.MODE_PRIVATE);
		logDebug(TAG, "====saveSharedPrefrences==" + key);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		// commit writes synchronously and blocks until the file is saved.
		editor.commit();
	}

	public static String getSharedPreference(String key) {
		SharedPreferences settings = UILApplication.getInstance()
				.getSharedPreferences("syrano", Context.MODE_PRIVATE);
		logDebug(TAG, "====getSharedPrefrences==" + key);
		// An empty key returns "" without a lookup; a missing key also returns "".
		return TextUtils.isEmpty(key) ? "" : settings.getString(key, "");
	}

	public static void removeSharedPreference(String key) {
		SharedPreferences settings = UILApplication.getInstance()
				.getSharedPreferences("syrano", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove(key);
		editor.commit();
	}

	public static boolean isSdCardMounted() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public static String formatMac(String mac) {
		if (TextUtils.isEmpty(mac))
			return null;

		String newMac = mac;
		// Toggles between the two forms: "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff", and
		// "aabbccddeeff" becomes "aa:bb:cc:dd:ee:ff". The colon-less form needs at least 12
		// characters, or substring throws.
		if (mac.contains(":")) {
			newMac = mac.replace(":", "");
		} else {
			String array[] = new String[6];
			for (int i = 0; i <= 5; i++) {
				array[i] = mac.substring(2 * i, 2 * i + 2);
			}
			newMac = array[0];
			for (int j = 1; j < array.length; j++) {
				newMac += ":" + array[j];
			}
		}
		return newMac;
	}


	public static String urlEncode(String str) {
		String encoded = str;
		try {
			// If the charset lookup fails, the input is returned unencoded.
			encoded = URLEncoder.encode(str, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return encoded;
	}

	public static boolean isOwnSsid(String ssid) {
		if (TextUtils.isEmpty(ssid))
			return false;

		// Quotes are stripped first, so both quoted and plain SSIDs match OWN_SSIDS.
		ssid = CommonUtil.stripQuotes(ssid);
		return CommonUtil.arrayContains(OWN_SSIDS, ssid);
	}

	public static boolean arrayContains(String[] ssids, String ssid) {
		boolean contains = false;
		for (int i = 0; i < ssids.length; i++) {
			if (ssids[i].equals(ssid)) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	public static boolean isChinaNetOrUnicom(String ssid) {
		ssid = CommonUtil.stripQuotes(ssid);

		// Exact, case-sensitive comparison; CMCC is not included here, unlike in isCarrierNetwork.
		boolean isChinaNet = ssid.equals(CARRIER_CHINANET) ? true : false;
		boolean isChinaUnicom = ssid.equals(CARRIER_UNICOM) ? true : false;

		return isChinaNet || isChinaUnicom;
	}

	public static boolean isSameSsid(String ssid1, String ssid2) {
		ssid1 = CommonUtil.stripQuotes(ssid1);
		ssid2 = CommonUtil.stripQuotes(ssid2);

		return ssid1.equals(ssid2);
	}


	public static boolean isCarrierNetwork(String ssid) {
		if (null != ssid) {
			ssid = CommonUtil.stripQuotes(ssid);

			boolean isOwnSsid = isOwnSsid(ssid);
			// Besides the three carrier SSIDs, any own SSID also counts as a carrier network.
			boolean isCMCC = ssid.equals(CARRIER_CMCC) ? true : false;
			boolean isChinaNet = ssid.equals(CARRIER_CHINANET) ? true : false;
			boolean isUnicom = ssid.equals(CARRIER_UNICOM) ? true : false;

			return isOwnSsid || isCMCC || isChinaNet || isUnicom;
		} else {
			return false;
		}
	}

	public static int getWifiTypeRes(int type) {
		// Maps 1, 2, 3, 5 and 6 to their labels; 0, 4 and every other value fall back to the
		// password label.
		int res = R.string.wifi_type_pwd;
		switch (type) {
		case 1:
			res = R.string.wifi_type_connected;
			break;
		case 2:
			res = R.string.wifi_type_noPwd;
			break;
		case 3:
			res = R.string.wifi_type_official;
			break;
		case 5:
			res = R.string.wifi_type_share;
			break;
		case 6:
			res = R.string.wifi_type_linked;
			break;
		}
		return res;
	}

	public static int getSignalLevel(int rssi, int numLevel) {
		// Linear scale from -100 to -55 dBm over 0..numLevel-1; for rssi -70 and numLevel 5 the
		// level is (30 * 4) / 45 = 2.67, truncated to 2.
		if (rssi <= -100) {
			return 0;
		} else if (rssi >= -55) {
			return numLevel - 1;
		} else {
			return (int) ((float) (rssi + 100) * (numLevel - 1) / 45);
		}
	}

	public static boolean isValidWifi(WifiInfo connectedWifi) {
		// An SSID of "0x" is treated as no network, alongside a null info or SSID.
		return connectedWifi != null && connectedWifi.getSSID() != null
				&& !connectedWifi.getSSID().equals("0x");
	}

	public static boolean isCachedFile(String fileName) {
		try {
			// getApkDir ends with a slash, so fileName must be a bare file name.
			File file = new File(getApkDir() + fileName);
			return file.exists() ? true : false;
		} catch (Exception e) {
		}
		return false;
	}

	public static DisplayImageOptions getDisplayOptions() {
		DisplayImageOptions options;
		// Disk caching is chosen only while external storage is mounted; otherwise images are
		// cached in memory. Both variants round corners with radius 30.
		if (isSdCardMounted()) {
			options = new DisplayImageOptions.Builder()
					.cacheOnDisk(true)
					.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(30))
					.build();
		} else {
			options = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(30))
					.build();
		}
		return options;
	}

	public static String getVersionName() {
		String versionName = "";
		try {
			versionName = UILApplication
					.getInstance()
					.getPackageManager()
					.getPackageInfo(UILApplication.getInstance().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public static int getVersionCode() {
		int versionCode = 0;
		try {
			versionCode = UILApplication
					.getInstance()
					.getPackageManager()
					.getPackageInfo(UILApplication.getInstance().getPackageName(),
							0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static String getPackageName() {
		return UILApplication.getInstance().getPackageName();
	}


	public static boolean isMobileNumber(String string) {
		if (TextUtils.isEmpty(string))
			return false;
		// Exactly 11 digits starting with 1 followed by 3, 4, 5 or 8, e.g. "13812345678".
		return string.matches("[1][4358]\\d{9}");
	}

	// QQ numbers have at least five digits and no leading zero
	public static boolean isQqNumber(String string) {
		if (TextUtils.isEmpty(string))
			return false;
		// For example "10000" passes, while "01234" and "1234" fail.
		return string.matches("[1-9][0-9]{4,}");
	}

	@SuppressLint("SimpleDateFormat")
	public static String formatRelativeTime(long time) {
		String rs = "";
		long nowTime = System.currentTimeMillis();
		Date date = new Date(System.currentTimeMillis());
		Date date2 = new Date(time);
		// Older than 24 hours shows a date like "03/15 08:05:09"; otherwise the largest non-zero
		// unit is used, e.g. 5400 s ago gives hour_before with 1. A time in the future makes every
		// unit negative and falls through to the current label.
		if ((nowTime - time) > 24 * 60 * 60 * 1000) {
			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd HH:mm:ss");
			rs = formatter.format(date2);
		} else {
			long secondTmp = (date.getTime() - date2.getTime()) / 1000;
			// hour
			int hourCut = (int) (secondTmp / (60 * 60));
			// minute
			int minuteCut = (int) (secondTmp - hourCut * 60 * 60) / 60;
			// second
			int secondCut = (int) (secondTmp - hourCut * 60 * 60 - minuteCut * 60);
			if (hourCut > 0) {
				rs = context.getString(R.string.hour_before, hourCut);
			} else if (minuteCut > 0) {
				rs = context.getString(R.string.minute_before, minuteCut);
			} else if (secondCut > 0) {
				rs = context.getString(R.string.second_before, secondCut);
			} else {
				rs = context.getString(R.string.current);
			}
		}
		return rs;
	}

	public static String formatHms(int seconds) {
		// 3725 gives hour 1, minute (3725 - 3600) / 60 = 2, second 5, printed as "01:02:05"; hours
		// of 100 or more print all their digits.
		String formatedTime = "";
		// hour
		int hour = seconds / (60 * 60);
		// minute
		int minute = (seconds - hour * 60 * 60) / 60;
		// second
		int second = seconds - hour * 60 * 60 - minute * 60;

		if (hour < 10) {
			formatedTime += "0" + hour;
		} else {
			formatedTime += hour;
		}
		formatedTime += ":";
		if (minute < 10) {
			formatedTime += "0" + minute;
		} else {
			formatedTime += minute;
		}
		formatedTime += ":";
		if (second < 10) {
			formatedTime += "0" + second;
		} else {
			formatedTime += second;
		}
		return formatedTime;
	}

	public static String formatDuration(int duration) {
		String time = "";
		// Input is milliseconds and the hour part is shown only when non-zero: 65000 gives
		// "01:05", 3725000 gives "01:02:05".
		int seconds = duration / 1000;
		// hour
		int hour = seconds / (60 * 60);
		// minute
		int minute = (seconds - hour * 60 * 60) / 60;
		// second
		int second = seconds - hour * 60 * 60 - minute * 60;

		if (hour > 0) {
			if (hour < 10) {
				time += "0" + hour;
			} else {
				time += hour;
			}
			time += ":";
		}

		if (minute < 10) {
			time += "0" + minute;
		} else {
			time += minute;
		}
		time += ":";
		if (second < 10) {
			time += "0" + second;
		} else {
			time += second;
		}
		return time;
	}

	public static String formatSpeed(Long byteSpeed) {
		// byteSpeed is in KB: 2048 prints "2.00" with the MB suffix, 500 prints "500" with the KB
		// suffix. A null argument throws on unboxing.
		if (byteSpeed > 1000) {
			return String.format("%.2f", (float) byteSpeed / (float) 1024)
					+ context.getResources().getString(R.string.wifi_speed_m);
		} else {
			return byteSpeed
					+ context.getResources().getString(R.string.wifi_speed_kb);
		}
	}

	/**
	 * Get the current network connection
	 * 
	 * @return
	 */
	public static int getNetworkType() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// Returns the ConnectivityManager type constant of the active network, or 0 when nothing
		// is connected.
		if (networkInfo != null && networkInfo.isConnected()) {
			return networkInfo.getType();
		} else {
			return 0;
		}
	}

	/**
	 * Is Wifi connected
	 * 
	 * @return
	 */
	public static boolean isWifiConnected() {
		return (ConnectivityManager.TYPE_WIFI == getNetworkType());
	}

	public static String formatDurationCn(int seconds) {
		String time = "";
		// hour
		int hour = seconds / (60 * 60);
		// minute
		int minute = (seconds - hour * 60 * 60) / 60;

		// Seconds are dropped: 3660 gives "1小时1分钟", 3600 gives "1小时", and anything under a minute
		// gives "0分钟".
		if (hour > 0) {
			time += hour;
			time += "小时";
		}

		if (minute > 0) {
			time += minute;
			time += "分钟";
		}
		if (hour <= 0 && minute <= 0) {
			time += "0分钟";
		}
		return time;
	}

	/**
	 * Get the system version
	 * 
	 * @return
	 */
	public static int getSdkVersion() {
		int version = 0;
		try {
			version = android.os.Build.VERSION.SDK_INT;
		} catch (NumberFormatException e) {
			logDebug(TAG, e.toString());
		}
		return version;
	}

	// ===Intent===
	public static void launchIntent(Intent intent) {
		try {
			// The APK folder is made world-readable before launching so another app can read files
			// in it; a chmod failure is only printed and the launch still goes ahead.
			Runtime.getRuntime().exec("chmod -R 755 " + getApkDir());
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (context != null && intent != null)
			context.startActivity(intent);
	}

	public static void launchApp(String packageName) {
		if (context != null) {
			PackageManager pm = context.getPackageManager();
			try {
				// GET_UNINSTALLED_PACKAGES lets the lookup also see packages that are no longer
				// fully installed; a package without a launcher entry is silently ignored.
				PackageInfo packageInfo = pm.getPackageInfo(packageName,
						PackageManager.GET_UNINSTALLED_PACKAGES);
				if (packageInfo != null) {
					Intent mainIntent = pm
							.getLaunchIntentForPackage(packageInfo.applicationInfo.packageName);
					if (mainIntent != null)
						context.startActivity(mainIntent);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}


	// ===Bitmap===
	public static void setViewWidth(View view, int width) {
		// Layout is FrameLayout
		if (view.getParent() instanceof FrameLayout) {
			// Only FrameLayout, RelativeLayout and LinearLayout parents are handled; the params
			// are cast to the parent's type, and a view under any other parent is left unchanged.
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view
					.getLayoutParams();
			lp.width = width;
			view.setLayoutParams(lp);
			view.requestLayout();
		} else if (view.getParent() instanceof RelativeLayout) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view
					.getLayoutParams();
			lp.width = width;
			view.setLayoutParams(lp);
			view.requestLayout();
		} else if (view.getParent() instanceof LinearLayout) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view
					.getLayoutParams();
			lp.width = width;
			view.setLayoutParams(lp);
			view.requestLayout();
		}
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
		// Scales width and height separately, so aspect ratio is not kept: 200x100 to 100x100 uses
		// factors 0.5 and 1.0; filtering is on for smoother results.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Calculate the zoom ratio
		float scaleWidth = ((float) w / width);
		float scaleHeight = ((float) h / height);
		// Create operation matrix
		Matrix matrix = new Matrix();
		// Zoom size
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
		return newBitmap;
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();

		// RGB_565 has no alpha channel, so transparent areas of the drawable come out black.
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}

	public static Bitmap roundBitmap(Bitmap bitmap, float pixels) {

		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectf = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// The rounded rectangle only marks the shape; its colour never shows because SRC_IN then
		// keeps the source bitmap's pixels only where this shape is opaque, leaving the corners
		// transparent. ARGB_8888 is needed to hold that transparency.
		canvas.drawRoundRect(rectf, pixels, pixels, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	// Bitmap reflection
	public static Bitmap createReflection(Bitmap bitmap) {

		int w = bitmap.getWidth(); // picture width
		int h = bitmap.getHeight(); // picture height

		Matrix matrix = new Matrix();

		// flip
		matrix.preScale(1, -1);

		// Reverse image
		Bitmap inverseImage = Bitmap.createBitmap(bitmap, 0, h / 2, w, h / 2,
				matrix, false);

		// The reflection is the bottom half of the image flipped vertically, so the result is h +
		// h/2 tall: a 100x200 image gives a 100x300 canvas with the original at the top.
		Bitmap bitmapWithReflection = Bitmap.createBitmap(w, (h + h / 2),
				Bitmap.Config.RGB_565);

		Canvas canvas = new Canvas(bitmapWithReflection);

		canvas.drawBitmap(bitmap, 0, 0, null);

		Paint defaultPaint = new Paint();
		int paddingBetween = 4;
		// Fills a 4-pixel strip below the original with the default paint, i.e. opaque black,
		// before the flipped half is drawn under it.
		canvas.drawRect(0, h, w, h + paddingBetween, defaultPaint);
		canvas.drawBitmap(inverseImage, 0, h + paddingBetween, null);

		Paint paint = new Paint();

		/***
		 * Mirror Gradient mask
		 */
		LinearGradient shader = new LinearGradient(0, bitmap.getHeight(), 0,
				bitmapWithReflection.getHeight() + paddingBetween, 0x70ffffff,
				0x00ffffff, Shader.TileMode.CLAMP);

		paint.setShader(shader);
		// Rendering mode
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawRect(0, h, w, bitmapWithReflection.getHeight()
				+ paddingBetween, paint);

		return bitmapWithReflection;
	}

	public static void deleteRecursively(File dir) {
		if (dir.isFile()) {
			dir.delete();
		} else if (dir.isDirectory()) {
			// listFiles returns null for an unreadable directory; in that case only the directory
			// itself is tried.
			File[] files = dir.listFiles();
			// Empty directory
			if (files == null || files.length == 0) {
				dir.delete();
				return;
			}
			// Recursively delete the contents
			for (File file : files) {
				deleteRecursively(file);
			}
			// Remove the empty directory
			dir.delete();
		}
	}

	public static String fetchText(final String url) {
		StringBuilder result = new StringBuilder();
		try {
			// Lines are joined without line breaks; on any error the text read so far, possibly
			// "", is returned.
			URLConnection urlConn = new URL(url)
					.openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					urlConn.getInputStream()));

			String line = "";
			while ((line = reader.readLine()) != null) {
				result.append(line);
			}
			logDebug(TAG, "===response===" + result);
			reader.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result.toString();
	}

	public static boolean isMp4Url(String path) {
		// Up to 28 bytes from the start of the stream are hex-encoded, two lowercase digits per
		// byte, and tested for the "0000001" prefix. One read may return fewer bytes; the rest
		// stay zero, and a failed connection leaves all zeros, which never match.
		byte[] buffer = new byte[28];
		InputStream is = null;
		try {
			URL url = new URL(path);
			URLConnection conn = url.openConnection();
			is = conn.getInputStream();
			is.read(buffer, 0, 28);
		} catch (IOException i) {
			i.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		boolean isMp4 = false;
		StringBuilder stringBuilder = new StringBuilder();
		if (buffer == null || buffer.length <= 0) {
		}
		for (int i = 0; i < buffer.length; i++) {
			String hv = Integer.toHexString(buffer[i] & 0xFF);
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		String s = stringBuilder.toString();
		Log.i("geshi", s);
		if (s.startsWith("0000001")) {
			isMp4 = true;
		} else {
			logDebug(TAG, "====isMp4======url=====" + path);
		}
		return isMp4;
	}
}
