/*
 * Click listener that empties the first view's phone-number field; setText also fires any text
 * watchers attached to it, such as the one showing a clear button.
 */
package com.syrano.wifi.widget;

import android.view.View;
import android.widget.EditText;

class FirstViewNumberClearListener implements View.OnClickListener{
	final FindPwdFirstView firstView;
	final EditText input;
	FirstViewNumberClearListener(FindPwdFirstView firstView, EditText input){
		this.firstView = firstView;
		this.input = input;
	}
	@Override
	public void onClick(View v) {
		input.setText("");
	}
	
}
