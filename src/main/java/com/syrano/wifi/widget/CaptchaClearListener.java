/*
 * Click handler that empties the EditText passed to its constructor by replacing its text with an
 * empty string.
 */
package com.syrano.wifi.widget;

import android.view.View;
import android.widget.EditText;

class CaptchaClearListener implements View.OnClickListener {
	final RegisterCaptchaView captchaView;
	final EditText input;

	CaptchaClearListener(RegisterCaptchaView captchaView, EditText input) {
		this.captchaView = captchaView;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		input.setText("");
	}
}
