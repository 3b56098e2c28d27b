/*
 * Click handler that posts what 2 to the download-list adapter's handler with the row position in
 * arg1, and leaves the action to whatever handles that message.
 */
package com.syrano.wifi.adaper;

import android.os.Message;
import android.view.View;

class ItemClickListener implements View.OnClickListener{
	final DownloadListAdaper adapter;
	final int position;
	ItemClickListener(DownloadListAdaper adapter,
			int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		Message deleteMsg = adapter.mHandler.obtainMessage();
		deleteMsg.what = 2;
		deleteMsg.arg1 = position;
		adapter.mHandler.sendMessage(deleteMsg);
	}
	
}
