/*
 * Calls refreshData on the first registration view for messages whose what is 1, ignoring all
 * others.
 */
package com.syrano.wifi.widget;

import android.os.Handler;
import android.os.Message;

class FirstViewHandler extends Handler {
	final RegisterFirstView view;

	FirstViewHandler(RegisterFirstView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			view.refreshData();
		}
	}
}
