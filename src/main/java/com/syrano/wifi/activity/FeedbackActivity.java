/*
 * Shows a feedback conversation in a list, lets the user type a message and a contact, and saves
 * contact values through FeedbackAgent. onCreate creates the agent and takes the conversation
 * object from it before initViews, because the reply adapter is built on that object. syncReplies
 * then hands the conversation a reply listener. Saving a contact updates the agent's info and
 * starts RefreshTask, which ends by sending message 0 to handler.
 */
package com.syrano.wifi.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syrano.base.BaseActivity;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.adaper.FeedbackAdapter;
import com.umeng.fb.FeedbackAgent;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity
{

	private static final String TAG = "FeedbackActivity";

	EditText contactInput, contentInput; // 填写联系方式与内容

	private FeedbackAgent feedbackAgent;
	com.umeng.fb.c.a conversation;
	ListView replyListView;
	FeedbackAdapter replyAdapter;

	@SuppressLint("HandlerLeak")
	private Handler handler = new FeedbackHandler(this);

	private TextView titleView;
	private Button sendButton;
	private LinearLayout collectLayout;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		feedbackAgent = new FeedbackAgent(this);
		conversation = feedbackAgent.b();
		initViews();
		syncReplies();
	}

	private void initViews()
	{
		titleView = (TextView) findViewById(R.id.accounts_top_title);
		titleView.setText(R.string.mine_feedbackDes);
		contactInput = (EditText) findViewById(R.id.umeng_fb_reply_date);
		contactInput.setOnEditorActionListener(new FeedbackEditorActionListener(this));
		collectLayout = (LinearLayout) findViewById(R.id.feedback_collect);
		collectLayout.setOnClickListener(new FeedbackFocusClickListener(this));
		replyListView = (ListView) findViewById(R.id.feedbacklistview);
		replyAdapter = new FeedbackAdapter(this, conversation);
		replyListView.setAdapter(replyAdapter);
		replyListView.setOnItemClickListener(new FeedbackItemClickListener(this));
		contentInput = (EditText) findViewById(R.id.umeng_fb_send_content);
		contentInput.requestFocus();
		sendButton = (Button) findViewById(R.id.fd_send);
		sendButton.setOnClickListener(new FeedbackSendClickListener(this));
		updateContactHint();
	}

	/**
	 * 更新联系方式提示输入框
	 */
	@SuppressWarnings("unchecked")
	final void updateContactHint()
	{
		com.umeng.fb.c.m info = feedbackAgent.d();
		if (info == null)
		{
			info = new com.umeng.fb.c.m();
		}
		// Only the "QQPhone" entry shapes the hint: a stored value v gives "QQ或手机号码:v ", while a
		// missing map or empty value falls back to the fb_contact_info string.
		Map<String, String> contact = info.e();
		String hint = "";
		if (contact != null && !TextUtils.isEmpty(contact.get("QQPhone")))
		{
			hint = "QQ或手机号码:" + contact.get("QQPhone") + " ";
		}
		if (TextUtils.isEmpty(hint))
		{
			contactInput.setHint(R.string.fb_contact_info);
		} else
		{
			contactInput.setHint(hint);
		}
	}

	/**
	 * 滚动到 Bottom
	 */
	final void scrollToBottom()
	{
		// Posting defers the scroll to a later turn of the list's message queue rather than
		// running it inside the current call.
		replyListView.post(new FeedbackScrollRunnable(this));
	}

	/**
	 * 同步会话数据
	 */
	final void syncReplies()
	{
		CommonUtil.logDebug(TAG, "=====refreshSync=====");
		conversation.a(new FeedbackReplyListener(this));
	}

	/**
	 * 保存联系方式
	 */
	final void saveContact(String contactkey, String contactValue)
	{
		CommonUtil.logDebug(TAG, "===========mReplyDate============" + contactValue);
		com.umeng.fb.c.m info = feedbackAgent.d();
		if (info == null)
		{
			info = new com.umeng.fb.c.m();
		}
		// Missing info or map objects are created so the first save works; putting an existing key
		// replaces its old value.
		Map<String, String> contact = info.e();
		if (contact == null)
		{
			contact = new HashMap<String, String>();
		}
		contact.put(contactkey, contactValue);
		info.a(contact);

		feedbackAgent.a(info);

		// The background task starts only after feedbackAgent has been given the updated info.
		new RefreshTask().execute();
	}

	public void sendRefreshMessage()
	{
		// RefreshTask calls this from its worker thread; it only enqueues message 0 and leaves the
		// handling to handler.
		handler.sendEmptyMessage(0);
	}

	private class RefreshTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected Void doInBackground(Void... params)
		{
			// Runs on the AsyncTask worker thread; the task has no onPostExecute, so the handler
			// message is its only path back to the activity.
			feedbackAgent.m();
			sendRefreshMessage();
			return null;
		}
	}

	@Override
	protected void onDestroy()
	{

		super.onDestroy();
	}

}
