/*
 * Starts downloads: three plain HTTP downloaders, each on a new thread, an SMB copier, and app
 * downloads handed to DownloadManager.
 */
package com.syrano.commom;

import android.webkit.URLUtil;

import com.syrano.base.LoadFileCallBack;
import com.syrano.base.SpreadAppInfo;
import com.syrano.download.DownloadListener;
import com.syrano.download.DownloadManager;
import com.syrano.download.DownloadNotifier;
import com.syrano.download.DownloadTask;

public class LoadFileUtil
{   
	protected static final String TAG = "LoadFileUtil";
	
	/**
	 * The HTTP downloaders use this as their target directory; downloadDir serves the SMB copier.
	 */
	static String saveDir = CommonUtil.getApkDir(); 
	static String downloadDir = CommonUtil.getApkDir(); 
	
	public static void downloadFileWithCallback(LoadFileCallBack cb, String fullPath, String fileName)
	{
		// The "local_" prefix marks the file while it is being written; the downloader renames it
		// to fileName once the transfer completes.
		String tmpFileName = "local_" + fileName;
		new Thread( new HttpFileDownloader( fullPath, tmpFileName, cb, fileName) ).start();
	}
	
	public static void downloadFileSilently(String fullPath, String fileName)
	{
		String tmpFileName = "local_" + fileName;
		new Thread( new SimpleFileDownloader( fullPath, tmpFileName, fileName) ).start();
	}
	
	public static void downloadFileAsync(LoadFileCallBack cb, String fullPath, String fileName)
	{
		// There is no temporary name here: the file is written straight under fileName.
		new Thread( new ProgressFileDownloader( fullPath, fileName, cb) ).start();
	}
	
	public static void downloadApp(SpreadAppInfo appInfo, int type, DownloadListener listener) {
		// Tasks are looked up by APK URL, so a second call for the same app reuses and resumes the
		// existing task.
		DownloadTask downloadTask = DownloadManager.getInstance().getTask(appInfo.getApkUrl());
		if(downloadTask == null) {
			CommonUtil.logDebug(TAG, "=======downLoadFile=========null=");
			// A URL that is not http or https starts nothing and calls no listener.
			if(URLUtil.isNetworkUrl(appInfo.getApkUrl())){
				DownloadTask task = new DownloadTask(appInfo.getApkUrl(), appInfo.getSaveName(), appInfo.getAppName(), null, appInfo.getPackageName(), appInfo.getIconUrl());
				task.setDefaultIcon("file:///android_asset/download.png");
				task.setRouterPath(appInfo.getRouterPath());
				task.setType(type);
				// only tasks of type 1 get a notifier
				if (task.getType() == 1)
					DownloadManager.getInstance().addListener(task, new DownloadNotifier(task));
				DownloadManager.getInstance().addListener(task, listener);
				DownloadManager.getInstance()
						.startDownload(task);
			}
		}else {
			CommonUtil.logDebug(TAG, "=======downLoadFile========");
			// Old listeners are dropped first so repeated calls do not stack notifiers or callers'
			// listeners.
			DownloadManager.getInstance().removeListeners(downloadTask);
			// Type 1 is sticky: an existing type-1 task keeps type 1 and its notifier even when
			// this is called with type 2.
			if (downloadTask.getType() != 1) {
				downloadTask.setType(type);
			}
			if (downloadTask.getType() == 1)
				DownloadManager.getInstance().addListener(downloadTask, new DownloadNotifier(downloadTask));
			DownloadManager.getInstance().addListener(downloadTask, listener);
			DownloadManager.getInstance()
					.resumeDownload(downloadTask);
		}
	}
	
	public static void downloadSmbFile(String fullPath)
	{
		
		new Thread( new SmbFileDownloader( fullPath ) ).start();
		
	}
}
