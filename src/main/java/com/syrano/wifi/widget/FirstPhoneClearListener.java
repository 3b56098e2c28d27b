/*
 * Click handler that empties the EditText passed to its constructor by setting its text to an
 * empty string.
 */
package com.syrano.wifi.widget;

import android.view.View;
import android.widget.EditText;

class FirstPhoneClearListener implements View.OnClickListener {
	final RegisterFirstView view;
	final EditText input;

	FirstPhoneClearListener(RegisterFirstView view, EditText input) {
		this.view = view;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		input.setText("");
	}
}
