package com.syrano.wifi.dialog;

import android.view.View;

class ConfigDeleteClickListener implements View.OnClickListener{
	final ConfigConnectDialog dialog;
	ConfigDeleteClickListener(ConfigConnectDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// onDelete runs before dismiss() on the dialog.
		dialog.onDelete();
		dialog.dismiss();
	}
}
