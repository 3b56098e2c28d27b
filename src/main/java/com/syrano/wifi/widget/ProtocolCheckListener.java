/*
 * Copies the checkbox state into the view's isCheck flag, which the first register click handler
 * tests before submitting.
 */
package com.syrano.wifi.widget;

import android.widget.CompoundButton;

class ProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {

	final RegisterFirstView view;

	ProtocolCheckListener(RegisterFirstView view) {
		this.view = view;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			view.isCheck = true;
		} else {
			view.isCheck = false;
		}

	}

}
