/*
 * Click listener for the first view's submit button. It checks the phone, password and code
 * fields, then shows a loading dialog and sends Login.resetPassword with the phone number, the
 * code and the digested password. FirstViewSubmitCallback gets the dialog so it can dismiss it
 * when the reply arrives.
 */
package com.syrano.wifi.widget;

import android.view.View;
import android.widget.EditText;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.account.AccountFindPwdActivity;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

class FirstViewSubmitClickListener implements View.OnClickListener {
	
	final FindPwdFirstView firstView;
	final EditText passwordInput;
	final EditText codeInput;
	final EditText phoneInput;
	FirstViewSubmitClickListener(FindPwdFirstView firstView, EditText passwordInput, EditText codeInput, EditText phoneInput){
		this.firstView = firstView;
		this.passwordInput = passwordInput;
		this.codeInput = codeInput;
		this.phoneInput = phoneInput;
	}
	@Override
	public void onClick(View v) {
		// Without an AccountFindPwdActivity context the click does nothing; the fragment manager
		// below and the cast in FirstViewSubmitCallback both need it.
		if(firstView.mContext != null && firstView.mContext instanceof AccountFindPwdActivity){
			String password = passwordInput.getText().toString();
			String code = codeInput.getText().toString();
			String phone = phoneInput.getText().toString();
			// Checks run in this order and only the first failure is posted; the phone is checked
			// by length alone, so any 11 characters pass this step.
			if (phone.length() != 11) {
				CommonUtil.postArgMessage(R.string.accounts_phone_error_no_number);
			} else if (password.length() < 4 || password.length() > 12) {
				CommonUtil.postArgMessage(R.string.accounts_password_error_blankspace);
			} else if (code.length() == 0) {
				CommonUtil.postArgMessage(R.string.accounts_code_error_empty);
			} else if (CommonUtil.containsChinese(code)) {
				CommonUtil.postArgMessage(R.string.accounts_code_error_chinese);
			} else if (CommonUtil.containsChinese(password)){
				CommonUtil.postArgMessage(R.string.accounts_password_error_chinese);
			} else{
				AccountsLoadingDialog dialog = new AccountsLoadingDialog();
				dialog.show(((AccountFindPwdActivity)firstView.mContext).getFragmentManager(), "loadingDialog");
				dialog.setLoadingText(R.string.accounts_dialog_doing_commit);
				// Only the password is digested before sending; the phone number and code go
				// exactly as typed.
				String[] params = { "platformUserId=" + phone, "code=" + code, "password=" + CommonUtil.digest(password)};
				CommonUtil.sendApiRequest(new FirstViewSubmitCallback(this,dialog), true, 0, "Login.resetPassword", params);
			}
		}
		
	}

}
