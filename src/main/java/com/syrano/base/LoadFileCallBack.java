package com.syrano.base;

import java.io.File;

public interface LoadFileCallBack {
	void onBytesRead(int bytesRead);

	void onStart(int allLength);

	void onProgress(int progress);

	/**
	 * file is null when the download did not finish.
	 */
	void onCompleted(File file, String saveFileName, String saveDir);

}
