/*
 * Sends the nickname typed on the nickname screen to the User.update API and refuses an empty
 * field with a posted message. NicknameUpdateCallback handles the reply.
 */
package com.syrano.wifi.activity.account;

import android.view.View;
import android.widget.EditText;

import com.syrano.base.HttpCallBack;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;

class NicknameSubmitListener implements View.OnClickListener {
    final AccountNicknameActivity activity;
    final EditText text;

    NicknameSubmitListener(AccountNicknameActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if (this.text.getText().toString().length() == 0) {
            CommonUtil.postArgMessage(R.string.accounts_login_error_empty_username);
            return;
        }

        String nickname = this.text.getText().toString();
        HttpCallBack callback = new NicknameUpdateCallback(this);
        // The name goes through CommonUtil.urlEncode because it sits in a name=value parameter,
        // where raw characters such as & or = would break the pair.
        String[] params = {
                "name=" + CommonUtil.urlEncode(nickname)
        };
        CommonUtil.sendApiRequest(callback, true, 0L, "User.update", params);
    }
}
