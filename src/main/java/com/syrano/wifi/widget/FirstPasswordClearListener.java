/*
 * Click handler that clears the EditText it was built with by replacing its text with an empty
 * string.
 */
package com.syrano.wifi.widget;

import android.view.View;
import android.widget.EditText;

class FirstPasswordClearListener implements View.OnClickListener {
	final RegisterFirstView view;
	final EditText input;

	FirstPasswordClearListener(RegisterFirstView view, EditText input) {
		this.view = view;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		input.setText("");
	}
}
