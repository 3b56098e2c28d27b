/*
 * Runnable that counts down one second at a time on the first view's send-code button, using the
 * totalTime field it shares with that view. Each run lowers totalTime by one. While the value is
 * above zero, it shows the remaining seconds, disables and greys the button, and reposts itself on
 * the handler.
 */
package com.syrano.wifi.widget;

import android.os.Handler;
import android.widget.Button;

import com.syrano.wifi.R;

class FirstViewCountdownTask implements Runnable {
	final FindPwdFirstView firstView;
	final Button button;
	final Handler handler;
	FirstViewCountdownTask(FindPwdFirstView firstView, Button button,Handler handler){
		this.firstView = firstView;
		this.button = button;
		this.handler = handler;
	}
	
	@Override
	public void run() {
		firstView.totalTime--;
		// Clamped so the count never goes negative; e.g. a tick at 1 gives 0, ends the reposting,
		// and re-enables the button with the send label and main colour.
		if (firstView.totalTime <= 0) {
			firstView.totalTime = 0;
			button.setText(R.string.accounts_register_captcha_send_click);
			button.setEnabled(true);
			button.setTextColor(firstView.getResources().getColor(R.color.main_color));
		} else {
			// 更新秒钟
			button.setTextColor(firstView.getResources().getColor(R.color.line_color));
			button.setText(firstView.totalTime + firstView.getResources().getString(R.string.accounts_register_captcha_send_time_last));
			handler.postDelayed(this, 1000);
			button.setEnabled(false);
		}
	}

}
