/*
 * Click handler for a promoted-app row. When the adapter's handler is set, it acts on the app's
 * install type and then calls b.b with the context and "10007". With no handler, nothing happens
 * after the logDebug call.
 */
package com.syrano.wifi.adaper;

import android.os.Message;
import android.view.View;

import com.syrano.base.SpreadAppInfo;
import com.syrano.commom.CommonUtil;

import java.util.HashMap;

class SpreadItemClickListener implements View.OnClickListener {
	final SpreadAppInfo info;
	final SpreadListAdapter adapter;
	final int position;
	final int installPosition;

	SpreadItemClickListener(SpreadListAdapter adapter, SpreadAppInfo info,
			int position, int installPosition) {
		this.adapter = adapter;
		this.info = info;
		this.position = position;
		this.installPosition = installPosition;
	}

	@Override
	public void onClick(View v) {

		CommonUtil.logDebug("SpreadListAdapter", info.getApkUrl());
		
		HashMap<String, String> map =new HashMap<String, String>(); 
		map.put("position", position+""); 
		map.put("name", info.getAppName());
		
		if (adapter.mHandler != null) {
			// Type 0 posts what 3 with the package name, and type 2 calls the adapter's installApk
			// with the saved file. Types 1 and 5 become 4 and post what 4 with installPosition in
			// arg1. Other types post nothing.
			if (info.getInstallType() == 0) {
				Message openAppMsg = adapter.mHandler.obtainMessage();
				openAppMsg.what = 3;
				openAppMsg.obj = info.getPackageName();
				adapter.mHandler.sendMessage(openAppMsg);
			} else if (info.getInstallType() == 2) {
				adapter.installApk(info.getSaveName(), position);
			} else if (info.getInstallType() == 1) {
				info.setInstallType(4);
				Message loadAppMsg = adapter.mHandler.obtainMessage();
				loadAppMsg.what = 4;
				loadAppMsg.arg1 = installPosition;
				adapter.mHandler.sendMessage(loadAppMsg);
			} else if (info.getInstallType() == 5) {
				info.setInstallType(4);
				Message loadAppMsg = adapter.mHandler.obtainMessage();
				loadAppMsg.what = 4;
				loadAppMsg.arg1 = installPosition;
				adapter.mHandler.sendMessage(loadAppMsg);
			}
			com.umeng.analytics.b.b(adapter.mContext, "10007");
		}
		
		
	}

}
