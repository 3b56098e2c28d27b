/*
 * Click listener that checks the typed phone number and, when it has exactly 11 characters,
 * requests a code for it with Login.forgot. FirstViewSendCallback later reads the handler and
 * runnable held here to start the countdown one second after a non-null reply.
 */
package com.syrano.wifi.widget;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;

class FirstViewNextClickListener implements View.OnClickListener{
	final FindPwdFirstView firstView;
	final EditText phoneInput;
	final Handler handler;
	final Runnable runnable;
	FirstViewNextClickListener(FindPwdFirstView firstView, EditText phoneInput, Handler handler, Runnable runnable){
		this.firstView = firstView;
		this.phoneInput = phoneInput;
		this.handler = handler;
		this.runnable = runnable;
	}
	@Override
	public void onClick(View v) {
		String phone = phoneInput.getText().toString();
		// Both failures post the same no-number message. Only the length is checked, so e.g. a
		// 10-digit entry is rejected and any 11 characters pass.
		if (phone.length() <= 0 || phone == null) {
			CommonUtil.postArgMessage(R.string.accounts_phone_error_no_number);
		} else if (phone.length() != 11) {
			CommonUtil.postArgMessage(R.string.accounts_phone_error_no_number);
		} else {
			String[] params = { "platformUserId=" + phone };
			CommonUtil.sendApiRequest(new FirstViewSendCallback(this), true, 0, "Login.forgot", params);
		}
	}
}
