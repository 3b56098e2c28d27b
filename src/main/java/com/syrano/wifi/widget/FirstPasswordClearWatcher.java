/*
 * Text watcher that keeps a clear button visible while the watched field has text and removes it
 * from layout with GONE once the field is empty; the other two callbacks are empty.
 */
package com.syrano.wifi.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

class FirstPasswordClearWatcher implements TextWatcher {
	final RegisterFirstView view;
	final Button clearButton;

	FirstPasswordClearWatcher(RegisterFirstView view, Button clearButton) {
		this.view = view;
		this.clearButton = clearButton;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Shown while the field holds text.
		if (s.length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
		} else {
			clearButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
