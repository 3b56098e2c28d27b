/*
 * Wires up an inflated form for entering and saving a new password. After inflation it finds the
 * password input and its clear, show-password and commit buttons by id, and attaches watcher and
 * listener objects that each receive this view. passwordVisible is reset to false before the
 * toggle listener is attached. The commit listener gets only the password input.
 */
package com.syrano.wifi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syrano.wifi.R;

public class FindPwdSaveView extends LinearLayout {
    Context mContext;

    public FindPwdSaveView(Context context) {
        super(context);
        mContext = context;
    }

    public FindPwdSaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public FindPwdSaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        // findViewById in initView needs the inflated children, so it runs only after this call.
        super.onFinishInflate();

        initView();
    }

    private void initView() {
        final Button deletePwdButton = (Button)findViewById(R.id.findpwd_savePwd_delete_password);
        final EditText passwdInput = (EditText) findViewById(R.id.findpwd_savePwd_passwd_input);
        passwdInput.addTextChangedListener(new SaveViewClearButtonWatcher(this, deletePwdButton));
        deletePwdButton.setOnClickListener(new SaveViewClearClickListener(this, passwdInput));

        // Resets the toggle state every time the views are wired, so it starts hidden.
        passwordVisible = false;
        Button showPwdButton = (Button)findViewById(R.id.findpwd_savePwd_show_password);
        showPwdButton.setOnClickListener(new SaveViewPasswordToggleListener(this, showPwdButton, passwdInput));

        Button commit = (Button) findViewById(R.id.findpwd_savePwd_click);
        commit.setOnClickListener(new PasswordSubmitListener(this, passwdInput));
    }

    boolean passwordVisible = false;

}
