/*
 * Confirm handler for ConnectPointDialog: it reads the typed password and the share checkbox only
 * at click time and hands both to onConnect before closing.
 */
package com.syrano.wifi.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;

class ConnectClickListener implements View.OnClickListener{
	final ConnectPointDialog dialog;
	final EditText text;
	final CheckBox box;
	ConnectClickListener(ConnectPointDialog dialog, EditText text, CheckBox box) {
		this.dialog = dialog;
		this.text = text;
		this.box = box;
	}
	
	@Override
	public void onClick(View v) {
		String password = text.getText().toString();
		// isEmpty rejects only zero length, so a password of spaces passes. A blank field posts
		// the error message and keeps the dialog open.
		if(!TextUtils.isEmpty(password)) {
			dialog.onConnect(password, this.box.isChecked());
			dialog.dismiss();
		} else {
			CommonUtil.postArgMessage(R.string.accounts_password_error_blankspace);
		}
	}
}
