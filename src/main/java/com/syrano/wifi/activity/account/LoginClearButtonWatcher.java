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
     * The button follows the text length.
     */
    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        if (s.length() > 0) {
            this.button.setVisibility(View.VISIBLE);
        } else {
            this.button.setVisibility(View.GONE);
        }
    }
}
