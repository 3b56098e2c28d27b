/*
 * Switches the password field between shown and masked text whenever the show-password checkbox
 * changes.
 */
package com.syrano.wifi.dialog;

import android.text.InputType;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

class PasswordVisibilityListener implements CheckBox.OnCheckedChangeListener{
	final EditText text;
	final CheckBox box;
	final ConnectPointDialog dialog;
	PasswordVisibilityListener(ConnectPointDialog dialog, CheckBox box, EditText text) {
		this.dialog = dialog;
		this.box = box;
		this.text = text;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// Reads the box itself rather than the checked argument; for the box this listener is set
		// on, the two agree. Checked shows the text and unchecked masks it.
		if(box.isChecked()) {
			text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else  {
			text.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		}
	}
}
