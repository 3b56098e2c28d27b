/*
 * Click handler for the confirm button of ConnectedFragment, which hands the action to the
 * subclass hook and closes the fragment.
 */
package com.syrano.wifi.dialog;

import android.view.View;

class ConnectedDoneClickListener implements View.OnClickListener{
	final ConnectedFragment fragment;
	ConnectedDoneClickListener(ConnectedFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// onDone runs before dismiss() on the fragment.
		fragment.onDone();
		fragment.dismiss();
	}
}
