/*
 * Text watcher that shows a button while the first view's edit field holds at least one character
 * and sets it to GONE once the field is empty. Only onTextChanged acts; the other two callbacks
 * are empty.
 */
package com.syrano.wifi.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

class FirstViewClearButtonWatcher implements TextWatcher {
	final FindPwdFirstView firstView;
	final Button button;
	FirstViewClearButtonWatcher(FindPwdFirstView firstView, Button button) {
		this.firstView = firstView;
		this.button = button;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Shown while the field holds text.
		if(s.length() > 0){
			button.setVisibility(View.VISIBLE);
		}else{
			button.setVisibility(View.GONE);
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	@Override
	public void afterTextChanged(Editable s) {
		
	}
}
