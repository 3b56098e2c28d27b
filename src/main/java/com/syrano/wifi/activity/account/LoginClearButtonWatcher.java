package com.syrano.wifi.activity.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

class LoginClearButtonWatcher implements TextWatcher {
    final AccountLoginActivity activity;
    final Button button;

    LoginClearButtonWatcher(AccountLoginActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * The button follows the inserted count of each edit rather than the text length, so a
     * deletion hides it even if characters remain.
     */
    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        if (i3 > 0) {
            this.button.setVisibility(View.VISIBLE);
        } else {
            this.button.setVisibility(View.GONE);
        }
    }
}
