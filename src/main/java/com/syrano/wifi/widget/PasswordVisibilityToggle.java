/*
 * Each click reads passwordVisible to choose the direction, then changes the input type, the
 * button label and the flag together.
 */
package com.syrano.wifi.widget;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.syrano.wifi.R;

/**
 * Switches the password field between masked and visible and keeps view.passwordVisible in step.
 */
class PasswordVisibilityToggle implements View.OnClickListener {
	final RegisterFirstView view;
	final Button toggleButton;
	final EditText input;

	PasswordVisibilityToggle(RegisterFirstView view, Button toggleButton, EditText input) {
		this.view = view;
		this.toggleButton = toggleButton;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		if (view.passwordVisible) {
			toggleButton.setText(R.string.accounts_show_password);
			// The password variation masks the characters; the label then offers to show them
			// again.
			input.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
			view.passwordVisible = false;
		} else {
			toggleButton.setText(R.string.accounts_hide_password);
			// The visible-password variation shows the characters in plain form; the label then
			// offers to hide them.
			input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			view.passwordVisible = true;
		}
	}
}
