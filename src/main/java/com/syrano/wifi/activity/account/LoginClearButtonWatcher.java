/*
 * Text watcher that ties one button's visibility to the length of the watched text. Only
 * onTextChanged acts; the other two callbacks are empty.
 */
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

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The button follows the text length.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // GONE is used rather than INVISIBLE, so an empty field gives up the button's layout
        // space. For example, deleting the last character makes the length 0 and hides the button.
        if (s.length() > 0) {
            this.button.setVisibility(View.VISIBLE);
        } else {
            this.button.setVisibility(View.GONE);
        }
    }
}
