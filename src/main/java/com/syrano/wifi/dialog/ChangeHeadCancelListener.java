/*
 * Cancel entry handler: it still notifies the hosting activity, reporting choice 3 through
 * AvatarSelectListener, before dismissing the dialog.
 */
package com.syrano.wifi.dialog;

import android.view.View;

class ChangeHeadCancelListener implements View.OnClickListener {
	
	final ChangeHeadDialog dialog;
	
	ChangeHeadCancelListener(ChangeHeadDialog dialog) {
		this.dialog = dialog;
	}
  
    @Override
	public void onClick(View v) {
    	ChangeHeadDialog.AvatarSelectListener listener = (ChangeHeadDialog.AvatarSelectListener) dialog.getActivity();
		listener.onAvatarSelected(3);

		dialog.dismiss();
	}
}
