/*
 * Click handler that empties the given login EditText; it holds the activity but touches only the
 * text field.
 */
package com.syrano.wifi.activity.account;

import android.view.View;
import android.widget.EditText;

class LoginClearTextListener implements View.OnClickListener {
    final AccountLoginActivity activity;
    final EditText text;

    LoginClearTextListener(AccountLoginActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        this.text.setText("");
    }
}
