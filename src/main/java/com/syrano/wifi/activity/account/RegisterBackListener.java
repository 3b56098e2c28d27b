/*
 * Back button for registration: while the captcha form is visible it steps back to the first form;
 * otherwise it finishes the activity.
 */
package com.syrano.wifi.activity.account;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {
    final AccountRegisterActivity activity;

    RegisterBackListener(AccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null or hidden captchaLayout falls through to finish(). When the captcha form is
        // visible, the method returns without finishing even if firstLayout is null.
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
