/*
 * Runnable that counts down one second at a time on the send-code button, using the totalTime
 * field it shares with the captcha view. Each run lowers totalTime by one. While the value is
 * still above zero, it shows the remaining seconds, greys and disables the button, and reposts
 * itself on the given handler.
 */
package com.syrano.wifi.widget;

import android.os.Handler;
import android.widget.Button;

import com.syrano.wifi.R;

class CaptchaCountdownTask implements Runnable{
	final FindPwdCaptchaView captchaView;
	final Button button;
	final Handler handler;
	CaptchaCountdownTask(FindPwdCaptchaView captchaView,Button button,Handler handler){
		this.captchaView = captchaView;
		this.button = button;
		this.handler = handler;
	}
	@Override
	public void run() {
		captchaView.totalTime--;
		// Clamped at zero so a late tick never leaves a negative count; e.g. 1 becomes 0, no
		// repost happens, and the button returns to the send label, enabled, in the main colour.
		if (captchaView.totalTime <= 0) {
			captchaView.totalTime = 0;
			button.setText(R.string.accounts_register_captcha_send_click);
			button.setEnabled(true);
			button.setTextColor(captchaView.getResources().getColor(R.color.main_color));
		} else {
			// 更新秒钟
			button.setTextColor(captchaView.getResources().getColor(R.color.line_color));
			button.setText(captchaView.totalTime + captchaView.getResources().getString(R.string.accounts_register_captcha_send_time_last));
			handler.postDelayed(this, 1000);
			button.setEnabled(false);
		}
		
	}

}
