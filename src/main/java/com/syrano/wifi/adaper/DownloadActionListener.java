/*
 * Click handler for one download-list row. It reads the item's install type and either calls the
 * adapter's installApk with the saved file name or posts a message to the adapter's handler. It
 * then calls b.a with the context, the id "10048" and a map naming the branch taken.
 */
package com.syrano.wifi.adaper;

import android.os.Message;
import android.view.View;

import com.syrano.base.SpreadAppInfo;

import java.util.HashMap;

class DownloadActionListener implements View.OnClickListener{
	final DownloadListAdaper adapter;
	final SpreadAppInfo info;
	final int position;
	
	DownloadActionListener(DownloadListAdaper adapter,
			SpreadAppInfo info,int position){
		this.adapter = adapter;
		this.info = info;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		HashMap<String, String> map =new HashMap<String, String>(); 
		// Type 0 posts what 6 with the package name as obj, and types 3, 4 and 5 post the row in
		// arg1 and leave the type at 4. Any other type posts nothing and passes an empty map.
		if (info.getInstallType() == 0) {
			Message openAppMsg = adapter.mHandler.obtainMessage();
			openAppMsg.what = 6;// 打开apk动作
			openAppMsg.obj = info.getPackageName();
			adapter.mHandler.sendMessage(openAppMsg);
			map.put("open", "open");
		} else if (info.getInstallType() == 2) {
			adapter.installApk(info.getSaveName(), position);
			map.put("install", "install");
		} else if (info.getInstallType() == 4) {
			info.setInstallType(4);
			Message loadAppMsg = adapter.mHandler.obtainMessage();
			loadAppMsg.what = 3;
			loadAppMsg.arg1 = position;
			adapter.mHandler.sendMessage(loadAppMsg);
			map.put("wait", "wait");
		} else if (info.getInstallType() == 3) {
			info.setInstallType(4);
			Message loadAppMsg = adapter.mHandler.obtainMessage();
			loadAppMsg.what = 3;
			loadAppMsg.arg1 = position;
			adapter.mHandler.sendMessage(loadAppMsg);
			map.put("load", "load");
		}else if (info.getInstallType() == 5) {
			// Unlike types 3 and 4, which post what 3, type 5 posts what 7.
			info.setInstallType(4);
			Message loadAppMsg = adapter.mHandler.obtainMessage();
			loadAppMsg.what = 7;
			loadAppMsg.arg1 = position;
			adapter.mHandler.sendMessage(loadAppMsg);
			map.put("pause", "pause");
		}
		// The map holds one key equal to its value, for example "install" for type 2.
		com.umeng.analytics.b.a(adapter.mContext, "10048", map);
	}
	
}
