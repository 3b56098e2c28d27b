/*
 * Handler that moves registration to the captcha form on any message, refreshing
 * RegisterCaptchaView's data before showing its layout and hiding the first form.
 */
package com.syrano.wifi.activity.account;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.syrano.wifi.R;
import com.syrano.wifi.widget.RegisterCaptchaView;

class RegisterCaptchaHandler extends Handler {
    final AccountRegisterActivity activity;

    RegisterCaptchaHandler(AccountRegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // The view is looked up by id on each message, and the refresh happens only when
        // captchaLayout exists; firstLayout is hidden independently.
        if (this.activity.captchaLayout != null) {
            ((RegisterCaptchaView) this.activity.findViewById(R.id.register_captcha_view)).refreshData();
            this.activity.captchaLayout.setVisibility(View.VISIBLE);
        }
        if (this.activity.firstLayout != null) {
            this.activity.firstLayout.setVisibility(View.GONE);
        }
    }
}
