/*
 * Handler that, as messages arrive, moves the find-password screen between its first form and its
 * captcha form, or finishes it. Both layouts are fields of the activity and either may be null, so
 * each is touched only when present.
 */
package com.syrano.wifi.activity.account;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.syrano.wifi.R;
import com.syrano.wifi.widget.FindPwdCaptchaView;

class FindPwdStepHandler extends Handler {
    final AccountFindPwdActivity activity;

    FindPwdStepHandler(AccountFindPwdActivity activity) {
        this.activity = activity;
    }

    // arg1 picks the step: 1 shows the first form, 2 the captcha form, 4 closes
    @Override
    public void handleMessage(Message message) {
        // Only arg1 is read; what and obj are ignored. Any other value, such as 3, does nothing.
        switch (message.arg1) {
            case 1:
                if (activity.firstLayout != null) {
                    activity.firstLayout.setVisibility(View.VISIBLE);
                }
                if (activity.captchaLayout != null) {
                    activity.captchaLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (activity.firstLayout != null) {
                    activity.firstLayout.setVisibility(View.GONE);
                }
                if (activity.captchaLayout != null) {
                    // The captcha view is refreshed before its layout becomes visible, so the form
                    // appears with new data.
                    FindPwdCaptchaView captchaView = (FindPwdCaptchaView)
                            activity.findViewById(R.id.findpwd_captcha_view);
                    captchaView.refreshData();
                    activity.captchaLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                activity.finish();
                break;
        }
    }
}
