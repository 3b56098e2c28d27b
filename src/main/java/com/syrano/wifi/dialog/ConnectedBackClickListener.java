package com.syrano.wifi.dialog;

import android.view.View;

class ConnectedBackClickListener implements View.OnClickListener{
	final ConnectedFragment fragment;
	ConnectedBackClickListener(ConnectedFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// Calls only dismiss(). onDone never runs from here.
		fragment.dismiss();
	}
}
