/*
 * Once-a-second countdown for the captcha send button: each run lowers the shared totalTime on the
 * owning view and reposts itself through the given Handler while time remains, keeping the button
 * disabled and showing the seconds left, then re-enables it at zero.
 */
package com.syrano.wifi.widget;

import android.os.Handler;
import android.widget.Button;

import com.syrano.wifi.R;

class CaptchaCountdown implements Runnable {
	final RegisterCaptchaView captchaView;
	final Button sendButton;
	final Handler handler;

	CaptchaCountdown(RegisterCaptchaView captchaView, Button sendButton, Handler handler) {
		this.captchaView = captchaView;
		this.sendButton = sendButton;
		this.handler = handler;
	}

	@Override
	public void run() {
		captchaView.totalTime--;
		// Starting at 1, the count drops to 0 here and the loop stops with no repost.
		if (captchaView.totalTime <= 0) {
			captchaView.totalTime = 0;
			sendButton.setText(R.string.accounts_register_captcha_send_click);
			sendButton.setEnabled(true);
			sendButton.setTextColor(captchaView.getResources().getColor(R.color.main_color));
		} else {
			sendButton.setTextColor(captchaView.getResources().getColor(R.color.line_color));
			sendButton.setEnabled(false);
			sendButton.setText(captchaView.totalTime
					+ captchaView.getResources().getString(R.string.accounts_register_captcha_send_time_last));
			handler.postDelayed(this, 1000);
		}
	}
}
