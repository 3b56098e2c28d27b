/*
 * Shows the activity's thirdDeleteButton when the watched text is non-empty and hides it when
 * empty; the other two TextWatcher callbacks do nothing.
 */
package com.syrano.wifi.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ConfirmPasswordWatcher implements TextWatcher {
    final AccountChangePwdActivity activity;

    ConfirmPasswordWatcher(AccountChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Toggles thirdDeleteButton from the third field's text length.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole current text, so deleting the last character gives length 0 and GONE,
        // which also frees the button's layout space.
        if (s.length() > 0) {
            this.activity.thirdDeleteButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.thirdDeleteButton.setVisibility(View.GONE);
        }
    }
}
