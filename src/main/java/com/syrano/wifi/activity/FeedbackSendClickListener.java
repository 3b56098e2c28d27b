/*
 * Send-button handler for the feedback screen: empty text only posts a notice, otherwise the text
 * becomes a new reply in the conversation.
 */
package com.syrano.wifi.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.syrano.commom.CommonUtil;

class FeedbackSendClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSendClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.contentInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            CommonUtil.postTextMessage("消息不能为空");
        } else {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The soft keyboard is toggled and the input cleared first, then the reply is added,
            // synced and the list scrolled to the bottom.
            imm.toggleSoftInput(0, 0);
            activity.contentInput.setText(null);
            activity.conversation.addReply(content);
            activity.syncReplies();
            activity.scrollToBottom();
        }
    }
}
