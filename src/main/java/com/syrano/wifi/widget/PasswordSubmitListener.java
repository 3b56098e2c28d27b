/*
 * Click handler for the save step of password recovery: it checks the typed password, then sends
 * Login.resetPassword with the activity's phone and the digested password while a loading dialog
 * shows. A non-null response moves the activity to step 4, while a null one only dismisses the
 * dialog. Nothing happens unless the view's context is an AccountFindPwdActivity.
 */
package com.syrano.wifi.widget;

import android.view.View;
import android.widget.EditText;

import com.syrano.base.HttpCallBack;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.account.AccountFindPwdActivity;
import com.syrano.wifi.dialog.AccountsLoadingDialog;

import org.json.JSONObject;

/**
 * Submits the new password of FindPwdSaveView for the phone held by AccountFindPwdActivity.
 */
class PasswordSubmitListener implements View.OnClickListener {
	final FindPwdSaveView saveView;
	final EditText passwordInput;

	PasswordSubmitListener(FindPwdSaveView saveView, EditText passwordInput) {
		this.saveView = saveView;
		this.passwordInput = passwordInput;
	}

	@Override
	public void onClick(View v) {
		if (!(saveView.mContext instanceof AccountFindPwdActivity)) {
			return;
		}
		final AccountFindPwdActivity activity = (AccountFindPwdActivity) saveView.mContext;
		String password = passwordInput.getText().toString();
		// An empty password, or one containing Chinese characters, is refused with a message and
		// sends no request.
		if (password.length() == 0) {
			CommonUtil.postArgMessage(R.string.accounts_password_error_blankspace);
		} else if (CommonUtil.containsChinese(password)) {
			CommonUtil.postArgMessage(R.string.accounts_password_error_chinese);
		} else {
			final AccountsLoadingDialog dialog = new AccountsLoadingDialog();
			dialog.show(activity.getFragmentManager(), "loadingDialog");
			dialog.setLoadingText(R.string.accounts_dialog_doing_commit);
			CommonUtil.sendApiRequest(new HttpCallBack() {
				@Override
				public void onResponse(JSONObject json, String method) {
					dialog.dismiss();
					if (json != null) {
						activity.goToStep(4, "");
					}
				}
			}, true, 0, "Login.resetPassword",
					new String[] { "platformUserId=" + activity.getPhone(), "password=" + CommonUtil.digest(password) });
		}
	}
}
