/*
 * Click handler that moves keyboard focus to the feedback activity's contact input field.
 */
package com.syrano.wifi.activity;

import android.view.View;

class FeedbackFocusClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackFocusClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contactInput.requestFocus();
    }
}
