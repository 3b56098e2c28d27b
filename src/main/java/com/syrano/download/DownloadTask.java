/*
 * Holds one download's metadata and its live state; DownloadManager matches tasks by url, and the
 * worker thread updates state, finishedSize and totalSize while the UI reads them.
 */
package com.syrano.download;

import com.syrano.commom.CommonUtil;

/**
 * 一个应用下载任务。以 url 区分，文件保存在 filePath + fileName（filePath 以 "/" 结尾）。
 */
public class DownloadTask {
	private String url;
	private String filePath;
	private String fileName;
	private String title;
	private String thumbnail;
	private String apkPackage;
	private String icon;
	private String defaultIcon;
	private String routerPath;
	private int show;
	// 1 = 用户看得见的下载（通知栏和进度），不入库
	private int type;

	// 下载线程和界面线程都会读写
	private volatile DownloadState state = DownloadState.INITIALIZE;
	private volatile int finishedSize;
	private volatile int totalSize;

	public DownloadTask(String url, String fileName, String title, String thumbnail, String apkPackage, String icon) {
		this.url = url;
		this.fileName = fileName;
		this.title = title;
		this.thumbnail = thumbnail;
		this.apkPackage = apkPackage;
		this.icon = icon;
		// The save directory is taken from CommonUtil when the task is built, not when the
		// download starts.
		this.filePath = CommonUtil.getApkDir();
	}

	public String getUrl() {
		return url;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getFileName() {
		return fileName;
	}

	public String getTitle() {
		return title;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getApkPackage() {
		return apkPackage;
	}

	public String getIcon() {
		return icon;
	}

	public void setDefaultIcon(String defaultIcon) {
		this.defaultIcon = defaultIcon;
	}

	public String getRouterPath() {
		return routerPath;
	}

	public void setRouterPath(String routerPath) {
		this.routerPath = routerPath;
	}

	public int getShow() {
		return show;
	}

	public void setShow(int show) {
		this.show = show;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public DownloadState getState() {
		return state;
	}

	public void setState(DownloadState state) {
		this.state = state;
	}

	public int getFinishedSize() {
		return finishedSize;
	}

	public void setFinishedSize(int finishedSize) {
		this.finishedSize = finishedSize;
	}

	public int getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	/**
	 * 下载百分比，按 long 计算，大文件不会溢出
	 */
	public int getProgress() {
		int total = totalSize;
		if (total <= 0) {
			return 0;
		}
		// Example: 30000000 of 60000000 bytes; 30000000 * 100 in int arithmetic would exceed
		// 2147483647, while the long product gives 50.
		return (int) (finishedSize * 100L / total);
	}
}
