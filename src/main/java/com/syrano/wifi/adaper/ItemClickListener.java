package com.syrano.wifi.adaper;

import android.os.Message;
import android.view.View;

/**
 * On click, posts what 2 with the row position in arg1 to the adapter's handler, which must be
 * set.
 */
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
		Message openAppMsg = adapter.mHandler.obtainMessage();
		openAppMsg.what = 2;
		openAppMsg.arg1 = position;
		adapter.mHandler.sendMessage(openAppMsg);
	}
	
}
