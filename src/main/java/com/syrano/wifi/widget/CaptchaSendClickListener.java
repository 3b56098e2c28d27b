/*
 * Click listener that asks the server, through CommonUtil.sendApiRequest with method Login.forgot,
 * to send a code to the phone number stored on the captcha view. The handler and runnable held
 * here are read back by CaptchaSendCallback once the reply comes in.
 */
package com.syrano.wifi.widget;

import android.os.Handler;
import android.view.View;

import com.syrano.commom.CommonUtil;

class CaptchaSendClickListener implements View.OnClickListener{
	final FindPwdCaptchaView captchaView;
	final Handler handler;
	final Runnable runnable;
	CaptchaSendClickListener(FindPwdCaptchaView captchaView,Handler handler,Runnable runnable){
		this.captchaView = captchaView;
		this.handler = handler;
		this.runnable = runnable;
	}
	
	@Override
	public void onClick(View v) {
		// Requests a code for captchaView.phoneNumber. The countdown starts only in
		// CaptchaSendCallback.
		String[] params = { "platformUserId=" + captchaView.phoneNumber};
		CommonUtil.sendApiRequest(new CaptchaSendCallback(this), true, 0, "Login.forgot", params);
	}
}
