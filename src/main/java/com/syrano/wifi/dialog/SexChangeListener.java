package com.syrano.wifi.dialog;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class SexChangeListener implements RadioGroup.OnCheckedChangeListener {

	final RadioButton button;
	final RadioButton button1;
	final SexSetDialog dialog;
	
	SexChangeListener(SexSetDialog dialog, RadioButton button, RadioButton button1) {
		this.dialog = dialog;
		this.button = button;
		this.button1 = button1;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The activity must implement SexSelectListener, or this cast throws.
		SexSetDialog.SexSelectListener listener = (SexSetDialog.SexSelectListener) dialog.getActivity();
		// An id matching neither button, such as -1 after the group is cleared, reports nothing.
		// The dialog is still dismissed.
		if (null != button && button.getId() == checkedId) {
			listener.onSexSelected(0);
		} else if (null != button1 && button1.getId() == checkedId) {
			listener.onSexSelected(1);
		}
		
		dialog.dismiss();
	}
}
