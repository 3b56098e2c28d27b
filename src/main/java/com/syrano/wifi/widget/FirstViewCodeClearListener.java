/*
 * Click listener that empties the first view's code field; setText also fires any text watchers
 * attached to it, such as one hiding the clear button.
 */
package com.syrano.wifi.widget;

import android.view.View;
import android.widget.EditText;

class FirstViewCodeClearListener implements View.OnClickListener{
	final FindPwdFirstView firstView;
	final EditText input;
	FirstViewCodeClearListener(FindPwdFirstView firstView, EditText input) {
		this.firstView = firstView;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		input.setText("");
	}
}
