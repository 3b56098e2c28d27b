/*
 * Confirm-button handler for ConfigConnectDialog that hands the action to the subclass's onConnect
 * and then closes the dialog.
 */
package com.syrano.wifi.dialog;

import android.view.View;

class ConfigConnectClickListener implements View.OnClickListener{
	final ConfigConnectDialog dialog;
	ConfigConnectClickListener(ConfigConnectDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// onConnect runs before dismiss() on the dialog.
		dialog.onConnect();
		dialog.dismiss();
	}
}
