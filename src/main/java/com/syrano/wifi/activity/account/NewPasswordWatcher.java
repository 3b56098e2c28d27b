/*
 * Works on AccountChangePwdActivity's shared secondDeleteButton field, so the activity must assign
 * that button before any text change reaches this watcher.
 */
package com.syrano.wifi.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Toggles secondDeleteButton from the second field's text length.
 */
class NewPasswordWatcher implements TextWatcher {
    final AccountChangePwdActivity activity;

    NewPasswordWatcher(AccountChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shown while the field holds text.
        if (s.length() > 0) {
            // For example, typing one character gives length 1 and shows the button; clearing the
            // field gives 0 and hides it with GONE, which frees its space.
            this.activity.secondDeleteButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.secondDeleteButton.setVisibility(View.GONE);
        }
    }
}
