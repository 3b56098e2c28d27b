/*
 * Handler that turns message code 1 into a call to captchaView.refreshData() on the handler's
 * thread and ignores every other code.
 */
package com.syrano.wifi.widget;

import android.os.Handler;
import android.os.Message;

class FindPwdCaptchaHandler extends Handler{
	final FindPwdCaptchaView captchaView;
	FindPwdCaptchaHandler(FindPwdCaptchaView captchaView){
		this.captchaView = captchaView;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			captchaView.refreshData();
			break;

		default:
			break;
		}
	}
}
