/*
 * Cancel button for registration with the same logic as RegisterBackListener: a visible captcha
 * form is swapped back to the first form, otherwise the activity finishes.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

class RegisterCancelListener implements View.OnClickListener {
    final AccountRegisterActivity activity;

    RegisterCancelListener(AccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only VISIBLE counts here, so a captcha layout that is INVISIBLE, GONE or absent ends the
        // screen.
        if (this.activity.captchaLayout != null && this.activity.captchaLayout.getVisibility() == View.VISIBLE) {
            if (this.activity.captchaLayout != null) {
                this.activity.captchaLayout.setVisibility(View.GONE);
            }
            if (this.activity.firstLayout != null) {
                this.activity.firstLayout.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        this.activity.finish();
    }
}
