/*
 * Saves the contact field when the keyboard's send action or the Enter key fires, then clears the
 * field and removes its focus.
 */
package com.syrano.wifi.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class FeedbackEditorActionListener implements TextView.OnEditorActionListener {
    final FeedbackActivity activity;

    FeedbackEditorActionListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null when the action comes from the IME rather than from a key press, hence the
        // null check.
        boolean enterPressed = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (actionId == EditorInfo.IME_ACTION_SEND || enterPressed) {
            activity.saveContact("QQPhone", activity.contactInput.getText().toString());
            activity.contactInput.clearFocus();
            activity.contactInput.setText("");
            // Returning true consumes the action so the default editor handling does not run.
            return true;
        }
        return false;
    }
}
