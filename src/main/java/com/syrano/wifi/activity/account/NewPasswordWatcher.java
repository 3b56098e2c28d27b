package com.syrano.wifi.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class NewPasswordWatcher implements TextWatcher {
    final AccountChangePwdActivity activity;

    NewPasswordWatcher(AccountChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Toggles thirdDeleteButton from the third field's text length.
     */
    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        if (s.length() > 0) {
            this.activity.thirdDeleteButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.thirdDeleteButton.setVisibility(View.GONE);
        }
    }
}
