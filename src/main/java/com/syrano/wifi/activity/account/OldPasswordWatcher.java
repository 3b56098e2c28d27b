package com.syrano.wifi.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Toggles secondDeleteButton from the second field's text length.
 */
class OldPasswordWatcher implements TextWatcher {
    final AccountChangePwdActivity activity;

    OldPasswordWatcher(AccountChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        // Shown while the field holds text.
        if (s.length() > 0) {
            this.activity.secondDeleteButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.secondDeleteButton.setVisibility(View.GONE);
        }
    }
}
