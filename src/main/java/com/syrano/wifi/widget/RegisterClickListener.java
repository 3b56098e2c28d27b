/*
 * Submits registration from the captcha view: it rejects an empty code, shows a loading dialog,
 * and sends Login.register with the phone number and password already stored on the view, the
 * password as a digest; RegisterCallBack handles the reply.
 */
package com.syrano.wifi.widget;

import android.view.View;
import android.widget.EditText;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.account.AccountRegisterActivity;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

class RegisterClickListener implements View.OnClickListener {
	final RegisterCaptchaView captchaView;
	final EditText input;

	RegisterClickListener(RegisterCaptchaView captchaView, EditText input) {
		this.captchaView = captchaView;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		String captcha = input.getText().toString();
		if (captcha.length() == 0) {
			CommonUtil.postArgMessage(R.string.accounts_dialog_error_empty_captcha);
			return;
		}
		AccountsLoadingDialog dialog = new AccountsLoadingDialog();
		// The cast requires mContext to be an AccountRegisterActivity; RegisterCallBack dismisses
		// this dialog.
		dialog.show(((AccountRegisterActivity) captchaView.mContext).getFragmentManager(), "loadingDialog");
		dialog.setLoadingText(R.string.accounts_dialog_doing_commit);
		CommonUtil.sendApiRequest(new RegisterCallBack(this, dialog), true, 0, "Login.register",
				new String[] { "platformUserId=" + captchaView.phoneNumber,
				"password=" + CommonUtil.digest(captchaView.password), "code=" + captcha });
	}
}
