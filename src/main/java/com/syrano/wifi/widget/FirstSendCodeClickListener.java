/*
 * Requests a code for the first registration view: it shows a loading dialog, checks the phone
 * field, and either dismisses the dialog with an error or sends a Login.code request with the
 * phone and the password digest, handing the reply to FirstSendCodeCallBack.
 */
package com.syrano.wifi.widget;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.account.AccountRegisterActivity;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

class FirstSendCodeClickListener implements View.OnClickListener {
	final RegisterFirstView view;
	final EditText phoneInput;
	final EditText passwordInput;
	final Handler handler;
	final Runnable resendTask;

	FirstSendCodeClickListener(RegisterFirstView view, EditText phoneInput, EditText passwordInput, Handler handler,
			Runnable resendTask) {
		this.view = view;
		this.phoneInput = phoneInput;
		this.passwordInput = passwordInput;
		this.handler = handler;
		this.resendTask = resendTask;
	}

	@Override
	public void onClick(View v) {

		// The dialog is shown before validation, so every failing branch below dismisses it
		// itself.
		AccountsLoadingDialog dialog = new AccountsLoadingDialog();
		dialog.show(((AccountRegisterActivity) view.mContext).getFragmentManager(), "loadingDialog");
		dialog.setLoadingText(R.string.accounts_dialog_doing_send);

		String phoneNum = phoneInput.getText().toString();
		String password = passwordInput.getText().toString();
		if (null != phoneNum && phoneNum.length() > 0) {
			// Exactly 11 characters are required here; an empty field takes the outer else with
			// the same message.
			if (phoneNum.length() != 11) {
				dialog.dismiss();
				CommonUtil.postArgMessage(R.string.accounts_phone_error_no_number);
			} else {
				CommonUtil.sendApiRequest(new FirstSendCodeCallBack(this, dialog), true, 0, "Login.code",
						new String[] { "platformUserId=" + phoneNum, "password=" + CommonUtil.digest(password) });
			}
		} else {
			dialog.dismiss();
			CommonUtil.postArgMessage(R.string.accounts_phone_error_no_number);
		}
	}
}
