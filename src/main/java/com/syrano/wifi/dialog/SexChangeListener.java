/*
 * Reacts to a choice in the gender radio group by reporting it to the hosting activity through
 * SexSelectListener and then closing the dialog.
 */
package com.syrano.wifi.dialog;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class SexChangeListener implements RadioGroup.OnCheckedChangeListener {

	final RadioButton manButton;
	final RadioButton femaleButton;
	final SexSetDialog dialog;
	
	SexChangeListener(SexSetDialog dialog, RadioButton manButton, RadioButton femaleButton) {
		this.dialog = dialog;
		this.manButton = manButton;
		this.femaleButton = femaleButton;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		SexSetDialog.SexSelectListener listener = (SexSetDialog.SexSelectListener) dialog.getActivity();
		// Reports 0 for the man button and 1 for the female button. An id matching neither reports
		// nothing, but the dialog is still dismissed.
		if (null != manButton && manButton.getId() == checkedId) {
			listener.onSexSelected(0);
		} else if (null != femaleButton && femaleButton.getId() == checkedId) {
			listener.onSexSelected(1);
		}
		
		dialog.dismiss();
	}
}
