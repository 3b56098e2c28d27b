/*
 * Watches Wi-Fi connection changes and keeps a login prompt notification in step with them. On
 * creation it builds the notification template and registers the button receiver on the
 * application context. It also registers a WifiStateReceiver for network-state and cancel
 * broadcasts, and restores saved user info if nobody is logged in. WifiStateReceiver,
 * NetworkCheckThread, LoginThread and StatusHandler read and write the package-private fields
 * here. NetworkCheckThread writes isExternalNet from a background thread and hands display work to
 * the handler. Pressing the notification button either authenticates, sends the user to
 * WelcomeActivity, or opens a portal page in a browser.
 */
package com.syrano.wifi.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.syrano.commom.AppConstants;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.WelcomeActivity;

import java.lang.reflect.Method;

/**
 * WIFI管理服务
 */
public class WifiAdminService extends Service {

	private static final String TAG = "WifiAdminService";
	// 通知栏按钮广播
	public static final String NOTIFICATION_ACTION = "notification_btn_login";
	/**
	 * Extra carried by the button broadcast; value 1 selects the login branch in
	 * NotificationReceiver, while a missing extra reads as 0 and does nothing.
	 */
	public static final String EXTRA_BTN_ID = "btnid";
	/**
	 * Request code of the button's PendingIntent; with FLAG_UPDATE_CURRENT, rebuilding the
	 * notification reuses that one PendingIntent and refreshes its extras.
	 */
	public static final int REQUEST_CODE = 1;
	
	NotificationManager notificationManager;
	RemoteViews notificationViews;
	NotificationCompat.Builder notificationBuilder;
	/**
	 * Set to 1000 in onCreate; every notify and cancel here uses this id, so a new prompt replaces
	 * the previous one.
	 */
	int notificationId;
	/**
	 * Info from the last Wi-Fi CONNECTED broadcast, or null after any other Wi-Fi state; read by
	 * the handler and the button receiver.
	 */
	WifiInfo wifiInfo;
	/**
	 * Written from background threads and read on the handler's thread; false until the first
	 * probe finishes.
	 */
	boolean isExternalNet = false;  // 是否是外网，true-是

	private NotificationReceiver loginReceiver;
	
	/**
	 * Built with the no-argument Handler constructor while the service is constructed on the main
	 * thread, so messages are handled there.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new StatusHandler(this);
	
	private BroadcastReceiver stateReceiver = new WifiStateReceiver(this);

	@Override
	public void onCreate() {
		super.onCreate();
		// Views and builder must exist before any broadcast can reach StatusHandler, which edits
		// both.
		buildNotification("");
		// 注册Notification通知栏按钮广播
		registerLoginReceiver();
		if (!CommonUtil.isLoggedIn()) {
			UserInfoManager.getInstance().restoreUserInfo();
		}
		// The id and manager are set before the state receiver is registered, because its
		// broadcasts lead to cancel and notify calls that use them.
		notificationId = 1000;
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		IntentFilter filter = new IntentFilter();
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(AppConstants.BROADCAST_CANCEL_ACTION);
		this.registerReceiver(stateReceiver,filter);
	}
	

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, REQUEST_CODE, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is only started.
		return null;
	}

	@Override
	public void onDestroy() {
		CommonUtil.logDebug(TAG, "=========onDestroy========");
		unregisterReceiver(stateReceiver);
		// Must use the application context, where registerLoginReceiver registered it;
		// unregistering through a different context throws IllegalArgumentException.
		getApplicationContext().unregisterReceiver(loginReceiver);
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Reached through super.onStartCommand; it only logs.
		CommonUtil.logDebug(TAG, "=======onStart==========");
	}
	

	/**
	 * 设置通知栏
	 * 
	 * @param title
	 *            标题
	 */
	public void buildNotification(String title) {
		// Replaces both the views and the builder, so later StatusHandler edits start from this
		// template text.
		notificationViews = new RemoteViews(this.getPackageName(),
				R.layout.notification_wifi_prompt);
		// 标题
		notificationViews.setTextViewText(R.id.tv_noti_title, "闪店WIFI"+" 为您");

		// 点击按钮广播事件
		Intent loginIntent = new Intent(NOTIFICATION_ACTION);
		loginIntent.putExtra(EXTRA_BTN_ID, 1);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, REQUEST_CODE,
				loginIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notificationViews.setOnClickPendingIntent(R.id.btn_login, pendingIntent);

		notificationBuilder = new NotificationCompat.Builder(this);
		// The notification is neither ongoing nor auto-cancelled; StatusHandler adds FLAG_NO_CLEAR
		// when posting, and the code here cancels it explicitly.
		notificationBuilder.setOngoing(false);
		notificationBuilder.setAutoCancel(false);
		notificationBuilder.setContent(notificationViews);
		notificationBuilder.setTicker("闪店WIFI");
		notificationBuilder.setSmallIcon(R.drawable.icon_small);
		notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
	}

	// 注册Notification通知栏按钮广播
	private void registerLoginReceiver() {
		loginReceiver = new NotificationReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(NOTIFICATION_ACTION);
		getApplicationContext().registerReceiver(loginReceiver, filter);
	}

	/**
	 * Handles the notification button. For id 1, on one of the app's own SSIDs it authenticates if
	 * logged in, or opens WelcomeActivity if not. On any other network, or with no connection, it
	 * opens the portal page in a browser. Either way, the prompt is then cancelled and the status
	 * bar collapsed.
	 */
	class NotificationReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(NOTIFICATION_ACTION)) {
				int btnId = intent.getIntExtra(EXTRA_BTN_ID, 0);
				switch (btnId) {
				case 1:
					// Restoring first lets a saved user count as logged in for the check below.
					if (!CommonUtil.isLoggedIn()) {
						UserInfoManager.getInstance().restoreUserInfo();
					}
					// 免费上网控制方法
					if (wifiInfo != null && CommonUtil.isOwnSsid(wifiInfo.getSSID())) {
						if (CommonUtil.isLoggedIn()) {
							// LoginCallback rechecks access after the reply and falls back to
							// WelcomeActivity if access still fails.
							CommonUtil.authenticate(new LoginCallback(WifiAdminService.this));
						} else {
							Intent i = new Intent(getBaseContext(), WelcomeActivity.class);
							// NEW_TASK is required to start an activity from a non-activity
							// context; CLEAR_TASK also drops the task's existing activities.
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							getApplication().startActivity(i);
						}
					} else {
						// 不在连接范围内，打开验证网址
						Intent it = new Intent();
						it.setAction(android.content.Intent.ACTION_VIEW);
						Uri uri = Uri.parse("http://wifi-portal.example/");
						it.setData(uri);
						it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

						getApplication().startActivity(it);
					}
					notificationManager.cancel(notificationId);

					collapseStatusBar(getApplication());
					break;
				}
			}
		}
	}
	
	/**
	 * Collapses the notification shade by calling the status bar service through reflection:
	 * collapse on API 16 and below, collapsePanels above. Any exception is caught and printed,
	 * which leaves the shade as it was.
	 */
	public void collapseStatusBar(Context context) {
		try {
			Object statusBarService = context.getSystemService("statusbar");
			Method method = null;
			if (Build.VERSION.SDK_INT <= 16) {
				method = statusBarService.getClass().getMethod("collapse");
			} else {
				method = statusBarService.getClass().getMethod("collapsePanels");
			}
			method.invoke(statusBarService);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
