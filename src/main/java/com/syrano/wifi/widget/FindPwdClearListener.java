/*
 * Click handler that empties the EditText given to its constructor by setting its text to an empty
 * string.
 */
package com.syrano.wifi.widget;

import android.view.View;
import android.widget.EditText;

class FindPwdClearListener implements View.OnClickListener {
	final FindPwdCaptchaView view;
	final EditText input;

	FindPwdClearListener(FindPwdCaptchaView view, EditText input) {
		this.view = view;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		input.setText("");
	}
}
