/*
 * Click listener that empties the bound edit field; setText also fires any text watchers on that
 * field, such as one that hides a clear button.
 */
package com.syrano.wifi.widget;

import android.view.View;
import android.widget.EditText;

class CaptchaClearClickListener implements View.OnClickListener {
	final FindPwdCaptchaView captchaView;
	final EditText input;
	CaptchaClearClickListener(FindPwdCaptchaView captchaView,EditText input){
		this.captchaView = captchaView;
		this.input = input;
	}
	@Override
	public void onClick(View v) {
		input.setText("");
	}

}
