/*
 * Click listener for the captcha view's submit button. It checks the code and new-password fields
 * and, when both pass, shows a loading dialog and sends Login.resetPassword for the view's stored
 * phone number. CaptchaResetCallback receives that dialog, so it can close the dialog whatever the
 * reply is.
 */
package com.syrano.wifi.widget;

import android.view.View;
import android.widget.EditText;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.account.AccountFindPwdActivity;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

class CaptchaSubmitClickListener implements View.OnClickListener{
	final FindPwdCaptchaView captchaView;
	final EditText passwordInput;
	final EditText codeInput;
	CaptchaSubmitClickListener(FindPwdCaptchaView captchaView,EditText passwordInput,EditText codeInput){
		this.captchaView = captchaView;
		this.passwordInput = passwordInput;
		this.codeInput = codeInput;
	}
	@Override
	public void onClick(View v) {
		// Nothing happens unless the view sits in an AccountFindPwdActivity; the dialog's fragment
		// manager here and the cast in CaptchaResetCallback both depend on that.
		if(captchaView.mContext != null && captchaView.mContext instanceof AccountFindPwdActivity){
			String password = passwordInput.getText().toString();
			String code = codeInput.getText().toString();
			// Checks run in this order and only the first failure is posted; e.g. an empty code
			// with an empty password reports only the code error.
			if(code.length() == 0){
				CommonUtil.postArgMessage(R.string.accounts_code_error_empty);
			}else if(CommonUtil.containsChinese(code)){
				CommonUtil.postArgMessage(R.string.accounts_code_error_chinese);
			}else if(password.length() == 0){
				CommonUtil.postArgMessage(R.string.accounts_password_error_blankspace);
			}else if(CommonUtil.containsChinese(password)){
				CommonUtil.postArgMessage(R.string.accounts_password_error_chinese);
			}else{
				AccountsLoadingDialog dialog = new AccountsLoadingDialog();
				dialog.show(((AccountFindPwdActivity)captchaView.mContext).getFragmentManager(), "loadingDialog");
				dialog.setLoadingText(R.string.accounts_dialog_doing_commit);
				// The password is passed through CommonUtil.digest before sending, while the code
				// goes exactly as typed.
				String[] params = { "platformUserId=" + captchaView.phoneNumber, "code=" + code, "password=" + CommonUtil.digest(password)};
				CommonUtil.sendApiRequest(new CaptchaResetCallback(this,dialog), true, 0, "Login.resetPassword", params);
			}
		}
		
	}

}
