/*
 * Shows one download's progress as a system notification, built once from the task title and
 * posted again on each listener event. The url's hash code is the notification id, so all events
 * for one url update the same notification. Pause and failure post their text and then cancel it
 * at once, while finishing leaves it shown at 100 percent.
 */
package com.syrano.download;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.UILApplication;

/**
 * 监听下载进度 通过notification来显示进度
 * 
 */
public class DownloadNotifier implements DownloadListener {
	private static final String TAG = "DownloadNotificationListener";

	private NotificationManager notificationManager;
	private NotificationCompat.Builder builder;

	private int lastProgress = 0;
	private int notificationId;

	public DownloadNotifier(DownloadTask downloadInfo) {
		// Different urls with equal hash codes would share one notification.
		notificationId = downloadInfo.getUrl().hashCode();
		notificationManager = (NotificationManager) UILApplication.getInstance()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		initNotification(downloadInfo.getTitle());
	}

	@Override
	public void onCancel() {
		notificationManager.cancel(notificationId);
	}

	@Override
	public void onStart() {
		CommonUtil.logDebug(TAG,
				"==============onDownloadStart================");
		notificationManager.notify(notificationId, builder.build());
	}

	@Override
	public void onProgress(int finished, int total, int speed) {
		// The long multiply keeps large byte counts from overflowing int. A post happens only
		// after a rise of more than one point: with 10 last posted, 11 is skipped and 12 is
		// posted.
		int progress = (int) (finished * 100L / total);
		if (progress - lastProgress > 1) {
			lastProgress = progress;
			updateNotification(lastProgress + "%", true, 100, progress, false);
			notificationManager.notify(notificationId, builder.build());
		}
	}

	@Override
	public void onPause() {
		// Resets the bar to 0 before the cancel on the next lines removes it.
		updateNotification("暂停", true, 100, 0, false);
		notificationManager.notify(notificationId, builder.build());
		notificationManager.cancel(notificationId);
	}

	@Override
	public void onFinished(String filePath) {
		updateNotification("下载完成", true, 100, 100, false);
		notificationManager.notify(notificationId, builder.build());
	}

	@Override
	public void onFailed() {
		updateNotification("下载失败", true, 100, 0, false);
		notificationManager.notify(notificationId, builder.build());
		notificationManager.cancel(notificationId);
	}

	public void initNotification(String title) {
		builder = new NotificationCompat.Builder(UILApplication.getInstance());
		builder.setContentTitle("下载" + title)
				.setContentText("正在下载" + title).setTicker("下载" + title).setOngoing(false)
				.setWhen(System.currentTimeMillis())
				.setSmallIcon(R.drawable.icon_small);
		
		// The bar stays indeterminate until the first progress update sets a real value.
		builder.setProgress(100, 0, true);
	}

	/**
	 * When set is false only the text changes; every caller here passes true.
	 */
	private void updateNotification(String txt, boolean set, int max,
			int progress, boolean indeterminate) {
		if (builder != null) {
			builder.setContentText(txt);
			if (set) {
				builder.setProgress(max, progress, indeterminate);
			}
		}
	}
}
