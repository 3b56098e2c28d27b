/*
 * Handler that calls refreshData on its register-captcha view for messages whose what is 1 and
 * ignores any others.
 */
package com.syrano.wifi.widget;

import android.os.Handler;
import android.os.Message;

class CaptchaHandler extends Handler {
	final RegisterCaptchaView captchaView;

	CaptchaHandler(RegisterCaptchaView captchaView) {
		this.captchaView = captchaView;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			captchaView.refreshData();
		}
	}
}
