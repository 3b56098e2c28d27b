/*
 * Click listener for the captcha view's show/hide password button. Each click flips the shared
 * passwordVisible flag and swaps the field's input type between the password and visible-password
 * variations.
 */
package com.syrano.wifi.widget;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.syrano.wifi.R;

/**
 * Switches the input between masked and plain text. captchaView.passwordVisible holds the current
 * state, and the button shows the opposite action.
 */
class CaptchaPasswordToggleListener implements View.OnClickListener{
	final FindPwdCaptchaView captchaView;
	final Button button;
	final EditText input;
	CaptchaPasswordToggleListener(FindPwdCaptchaView captchaView,Button button,EditText input){
		this.captchaView = captchaView;
		this.button = button;
		this.input = input;
	}
	@Override
	public void onClick(View v) {
		if (captchaView.passwordVisible) {
			button.setText(R.string.accounts_show_password);
			// TYPE_CLASS_TEXT is ORed in because an input variation only has meaning together with
			// its class; the visible-password branch below does the same.
			input.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			captchaView.passwordVisible = false;
		} else {
			button.setText(R.string.accounts_hide_password);
			input.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			captchaView.passwordVisible = true;
		}
		
	}
	
}
