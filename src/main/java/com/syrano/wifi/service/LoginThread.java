/*
 * Probes external network access off the calling thread and stores the result in the service's
 * shared isExternalNet flag. When no access is found, it opens WelcomeActivity in a fresh task.
 */
package com.syrano.wifi.service;

import android.content.Intent;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.activity.WelcomeActivity;

class LoginThread extends Thread {
	final LoginCallback callback;
	
	LoginThread(LoginCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.service.isExternalNet = CommonUtil.hasExternalNet();
		if (!callback.service.isExternalNet) {
			// 如果不能上外网,跳回登录界面
			Intent intent = new Intent(callback.service.getBaseContext(), WelcomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			callback.service.getApplication().startActivity(intent);
		}
	}

}
