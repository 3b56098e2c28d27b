/*
 * Toggles the login password field between masked and plain text on each tap. The visible flag
 * lives in a one-element boolean array passed in by the caller, so the state outlives each call
 * and is shared with anyone holding the same array.
 */
package com.syrano.wifi.activity.account;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.syrano.wifi.R;

class PasswordVisibilityToggleListener implements View.OnClickListener {
    final AccountLoginActivity activity;
    final boolean[] passwordVisible;
    final Button toggleButton;
    final EditText passwordInput;

    PasswordVisibilityToggleListener(AccountLoginActivity activity, boolean[] passwordVisible,
            Button toggleButton, EditText passwordInput) {
        this.activity = activity;
        this.passwordVisible = passwordVisible;
        this.toggleButton = toggleButton;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(View v) {
        // The label names the next tap's action.
        if (this.passwordVisible[0]) {
            this.toggleButton.setText(R.string.accounts_show_password);
            // setInputType replaces the whole type, so TYPE_CLASS_TEXT is combined in each time.
            // For example, a tap with the flag true masks the field and sets the flag false.
            this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.passwordVisible[0] = false;
        } else {
            this.toggleButton.setText(R.string.accounts_hide_password);
            this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.passwordVisible[0] = true;
        }
    }
}
