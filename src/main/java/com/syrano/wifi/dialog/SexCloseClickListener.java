/*
 * Close-button handler that dismisses the gender dialog without reporting any choice.
 */
package com.syrano.wifi.dialog;

import android.view.View;

class SexCloseClickListener implements View.OnClickListener {
    
	final SexSetDialog dialog;
	
	SexCloseClickListener(SexSetDialog dialog) {
		this.dialog = dialog;
	}
    
    @Override
    public void onClick(View v) {
    	dialog.dismiss();
    }
}
