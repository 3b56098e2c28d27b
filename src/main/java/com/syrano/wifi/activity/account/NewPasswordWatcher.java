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
     * i3 is the number of characters the edit inserted, so any deletion, even a partial one, hides
     * thirdDeleteButton while text may remain.
     */
    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        if (i3 > 0) {
            this.activity.thirdDeleteButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.thirdDeleteButton.setVisibility(View.GONE);
        }
    }
}
