/*
 * Click listener that empties the save view's bound field; setText also fires any text watchers on
 * it, such as one hiding the clear button.
 */
package com.syrano.wifi.widget;

import android.view.View;
import android.widget.EditText;

class SaveViewClearClickListener implements View.OnClickListener{
	final FindPwdSaveView saveView;
	final EditText input;
	SaveViewClearClickListener(FindPwdSaveView saveView,EditText input){
		this.saveView = saveView;
		this.input = input;
	}
	@Override
	public void onClick(View v) {
		input.setText("");
	}
}
