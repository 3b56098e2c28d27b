/*
 * Asks the server for a new code for the captcha view with no local checks: it shows a loading
 * dialog and sends Login.code with the view's stored phone number and password digest, and
 * SendCodeCallBack later dismisses the dialog and, on success, posts resendTask through the
 * handler.
 */
package com.syrano.wifi.widget;

import android.os.Handler;
import android.view.View;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.account.AccountRegisterActivity;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

class SendCodeClickListener implements View.OnClickListener {
	final RegisterCaptchaView captchaView;
	final Handler handler;
	final Runnable resendTask;

	SendCodeClickListener(RegisterCaptchaView captchaView, Handler handler, Runnable resendTask) {
		this.captchaView = captchaView;
		this.handler = handler;
		this.resendTask = resendTask;
	}

	@Override
	public void onClick(View v) {
		AccountsLoadingDialog dialog = new AccountsLoadingDialog();
		dialog.show(((AccountRegisterActivity) captchaView.mContext).getFragmentManager(), "loadingDialog");
		dialog.setLoadingText(R.string.accounts_dialog_doing_send);
		CommonUtil.sendApiRequest(new SendCodeCallBack(this, dialog), true, 0, "Login.code",
				new String[] { "platformUserId=" + captchaView.phoneNumber,
				"password=" + CommonUtil.digest(captchaView.password) });
	}

}
