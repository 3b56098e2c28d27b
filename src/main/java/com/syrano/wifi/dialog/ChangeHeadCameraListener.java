/*
 * Camera entry handler: it casts the hosting activity to AvatarSelectListener, reports choice 1,
 * then dismisses the dialog that created it.
 */
package com.syrano.wifi.dialog;

import android.view.View;

class ChangeHeadCameraListener implements View.OnClickListener {
	
	final ChangeHeadDialog dialog;
	
	ChangeHeadCameraListener(ChangeHeadDialog dialog) {
		this.dialog = dialog;
	}
  
    @Override
	public void onClick(View v) {
    	ChangeHeadDialog.AvatarSelectListener listener = (ChangeHeadDialog.AvatarSelectListener) dialog.getActivity();
		listener.onAvatarSelected(1);
		
		dialog.dismiss();
	}
}
