package com.syrano.wifi.dialog;

import android.view.View;

class ConfigBackClickListener implements View.OnClickListener{
	final ConfigConnectDialog dialog;
	ConfigBackClickListener(ConfigConnectDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Calls only dismiss(). Neither onConnect nor onDelete runs.
		dialog.dismiss();
	}
}
