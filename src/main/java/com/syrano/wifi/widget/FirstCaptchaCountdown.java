/*
 * Counts down the resend delay on the first registration view: each run lowers its totalTime and
 * reposts itself one second later through the Handler, keeping the send button disabled and
 * showing the seconds left, until zero re-enables the button.
 */
package com.syrano.wifi.widget;

import android.os.Handler;
import android.widget.Button;

import com.syrano.wifi.R;

class FirstCaptchaCountdown implements Runnable {
	final RegisterFirstView view;
	final Button sendButton;
	final Handler handler;

	FirstCaptchaCountdown(RegisterFirstView view, Button sendButton, Handler handler) {
		this.view = view;
		this.sendButton = sendButton;
		this.handler = handler;
	}

	@Override
	public void run() {
		view.totalTime--;
		if (view.totalTime <= 0) {
			// Clamped so the shared count never stays negative.
			view.totalTime = 0;
			sendButton.setText(R.string.accounts_register_captcha_send_click);
			sendButton.setEnabled(true);
			sendButton.setTextColor(view.getResources().getColor(R.color.main_color));
		} else {
			sendButton.setTextColor(view.getResources().getColor(R.color.line_color));
			sendButton.setEnabled(false);
			sendButton.setText(view.totalTime + view.getResources().getString(R.string.accounts_register_captcha_send_time_last));
			handler.postDelayed(this, 1000);
		}
	}
}
