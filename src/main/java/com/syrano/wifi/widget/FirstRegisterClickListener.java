/*
 * Validates the phone, password, protocol checkbox and code fields in a fixed order, posting the
 * first failing check's message and stopping, then shows a loading dialog and sends a
 * Login.register request whose reply goes to FirstRegisterCallBack.
 */
package com.syrano.wifi.widget;

import android.view.View;
import android.widget.EditText;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.account.AccountRegisterActivity;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

class FirstRegisterClickListener implements View.OnClickListener {

	final RegisterFirstView view;
	final EditText phoneInput;
	final EditText passwordInput;
	final EditText codeInput;

	FirstRegisterClickListener(RegisterFirstView view, EditText phoneInput, EditText passwordInput, EditText codeInput) {
		this.view = view;
		this.phoneInput = phoneInput;
		this.passwordInput = passwordInput;
		this.codeInput = codeInput;
	}

	@Override
	public void onClick(View v) {
		String phoneNum = phoneInput.getText().toString();
		String password = passwordInput.getText().toString();
		String captcha = codeInput.getText().toString();
		// A length check only: 11 or more characters pass, so e.g. 10 digits stop here.
		if (phoneNum.length() < 11) {
			CommonUtil.postArgMessage(R.string.accounts_phone_error_no_number);
			return;
		} else if (password.length() == 0) {
			CommonUtil.postArgMessage(R.string.accounts_password_error_blankspace);
			return;
		} else if (CommonUtil.containsChinese(password)) {
			CommonUtil.postArgMessage(R.string.accounts_password_error_chinese);
			return;
		} else if (!view.isCheck) {
			CommonUtil.postArgMessage(R.string.accounts_protocol_error_chinese);
			return;
		} else if (captcha.length() == 0) {
			CommonUtil.postArgMessage(R.string.accounts_dialog_error_empty_captcha);
			return;
		}

		AccountsLoadingDialog dialog = new AccountsLoadingDialog();
		// The cast requires mContext to be an AccountRegisterActivity; the callback dismisses this
		// dialog.
		dialog.show(((AccountRegisterActivity) view.mContext).getFragmentManager(), "loadingDialog");
		dialog.setLoadingText(R.string.accounts_dialog_doing_commit);
		// Only the password digest is sent; the plain text goes to the callback for storage.
		CommonUtil.sendApiRequest(new FirstRegisterCallBack(this, dialog,phoneNum,password), true, 0, "Login.register",
				new String[] { "platformUserId=" + phoneNum, "password=" + CommonUtil.digest(password), "code=" + captcha });
	}
}
