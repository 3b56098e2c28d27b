/*
 * Runnable that selects the reply list's last item so the newest reply is in view.
 */
package com.syrano.wifi.activity;

class FeedbackScrollRunnable implements Runnable {
    final FeedbackActivity activity;

    FeedbackScrollRunnable(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.replyListView.setSelection(activity.replyAdapter.getCount() - 1);
    }
}
