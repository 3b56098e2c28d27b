/*
 * Text watcher that works like NewPasswordWatcher but for the first password field, showing
 * firstDeleteButton while that field has text and hiding it when empty.
 */
package com.syrano.wifi.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 文本改变事件监听类.
 */
class OldPasswordWatcher implements TextWatcher {

    final AccountChangePwdActivity activity;

    OldPasswordWatcher(AccountChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shown while the field holds text.
        if (s.length() > 0) {
            // Relies on the activity having set firstDeleteButton before any text change. For
            // example, deleting down to length 0 hides the button with GONE.
            activity.firstDeleteButton.setVisibility(View.VISIBLE);
        } else {
            activity.firstDeleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
