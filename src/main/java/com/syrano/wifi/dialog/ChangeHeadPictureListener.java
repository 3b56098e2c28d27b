/*
 * Picture entry handler: it casts the hosting activity to AvatarSelectListener, reports choice 2,
 * then dismisses the dialog that created it.
 */
package com.syrano.wifi.dialog;

import android.view.View;

class ChangeHeadPictureListener implements View.OnClickListener {
	
	final ChangeHeadDialog dialog;
	
	ChangeHeadPictureListener(ChangeHeadDialog dialog) {
		this.dialog = dialog;
	}
  
    @Override
	public void onClick(View v) {
    	ChangeHeadDialog.AvatarSelectListener listener = (ChangeHeadDialog.AvatarSelectListener) dialog.getActivity();
		listener.onAvatarSelected(2);
		
		dialog.dismiss();
	}
}
