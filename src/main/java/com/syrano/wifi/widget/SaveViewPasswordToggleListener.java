/*
 * Click listener for the save view's show/hide password button. Each click flips the shared
 * passwordVisible flag and switches the field between the masked password and visible-password
 * input types.
 */
package com.syrano.wifi.widget;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.syrano.wifi.R;

/**
 * Switches the input between masked and plain text. saveView.passwordVisible holds the current
 * state, and the button names the opposite action.
 */
class SaveViewPasswordToggleListener implements View.OnClickListener{
	final FindPwdSaveView saveView;
	final Button button;
	final EditText input;
	SaveViewPasswordToggleListener(FindPwdSaveView saveView,Button button,EditText input){
		this.saveView = saveView;
		this.button = button;
		this.input = input;
	}
	@Override
	public void onClick(View v) {
		if (saveView.passwordVisible) {
			button.setText(R.string.accounts_show_password);
			// TYPE_CLASS_TEXT is ORed in because an input variation only has meaning together with
			// its class; the visible branch below does the same.
			input.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			saveView.passwordVisible = false;
		} else {
			button.setText(R.string.accounts_hide_password);
			input.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			saveView.passwordVisible = true;
		}
		
	}
	
}
