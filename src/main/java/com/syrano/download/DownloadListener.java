/*
 * Callbacks for download events: start, cancel, pause, failure, progress with speed, finished
 * path.
 */
package com.syrano.download;

/**
 * 下载过程中的一些状态监听,通知界面更新
 * 
 */
public interface DownloadListener {
	void onStart();
	void onCancel();
	void onProgress(int finished, int total, int speed);
	void onFinished(String path);
	void onPause();
	void onFailed();
}
