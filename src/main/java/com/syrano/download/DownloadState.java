/*
 * States of a download task, stored by name in the DownLoad table.
 */
package com.syrano.download;

/**
 * 下载任务的状态
 * 
 */
public enum DownloadState {
	INITIALIZE, DOWNLOADING, FAILED, FINISHED, PAUSE;
}
