/*
 * Starts WifiAdminService from any broadcast this receiver is given, after logging its action. The
 * action is not checked, so every broadcast delivered here triggers a start.
 */
package com.syrano.wifi.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrano.commom.CommonUtil;

/**
 * 开机自动启动服务
 */
public class BootBroadcastReceiver extends BroadcastReceiver {

	private static final String TAG = "BootBroadcastReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		CommonUtil.logDebug(TAG, "=====onReceive=======" + intent.getAction());
		Intent startService = new Intent(context, WifiAdminService.class);
		context.startService(startService);
		CommonUtil.logDebug(TAG, "开机自动服务自动启动.....");
	}
}
