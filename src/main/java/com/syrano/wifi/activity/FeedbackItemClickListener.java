/*
 * Tapping any row in the feedback list removes focus from the contact input; the tapped position
 * and row are not used.
 */
package com.syrano.wifi.activity;

import android.view.View;
import android.widget.AdapterView;

class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
    final FeedbackActivity activity;

    FeedbackItemClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.contactInput.clearFocus();
    }
}
