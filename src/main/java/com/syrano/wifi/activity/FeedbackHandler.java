/*
 * Handler for the feedback screen: message 0 asks the activity to refresh the contact hint, and
 * all other codes are ignored.
 */
package com.syrano.wifi.activity;

import android.os.Handler;
import android.os.Message;

class FeedbackHandler extends Handler {
    final FeedbackActivity activity;

    FeedbackHandler(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.updateContactHint();
                break;
            default:
                break;
        }
    }
}
