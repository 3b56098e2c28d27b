/*
 * Click listener that empties the first view's password field; setText also fires any text
 * watchers attached to it, such as one hiding a clear button.
 */
package com.syrano.wifi.widget;

import android.view.View;
import android.widget.EditText;

class FirstViewPasswordClearListener implements View.OnClickListener{
	final FindPwdFirstView firstView;
	
	final EditText input;
	
	FirstViewPasswordClearListener(FindPwdFirstView firstView, EditText input) {
		this.firstView = firstView;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		input.setText("");
	}
	
}
