package com.syrano.wifi.dialog;

import android.view.View;

class ConnectBackClickListener implements View.OnClickListener{
	final ConnectPointDialog dialog;
	ConnectBackClickListener(ConnectPointDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Calls only dismiss(). onConnect never runs from here.
		dialog.dismiss();
	}
}
