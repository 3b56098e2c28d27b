/*
 * Shows a feedback conversation as a chat list. The first row is a fixed default reply, and the
 * rows after it come from the list returned by the conversation's a() method, shifted down by one.
 * getItemViewType picks one of two layouts for each row by checking whether a field of the reply
 * equals "dev_reply". getView inflates the matching layout only when it has no view to recycle,
 * and reporting two view types keeps recycled views within rows of the same type. Rows of type 1
 * also get an avatar, either the logged-in user's picture or a default drawable.
 */
package com.syrano.wifi.adaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.fb.c.k;

/**
 * 帮助与反馈adapter
 */
public class FeedbackAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Source of the reply rows; it is read on every count, type and bind call.
	 */
	private com.umeng.fb.c.a mConversation;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public FeedbackAdapter(Context context, com.umeng.fb.c.a conversation) {
		this.inflater = LayoutInflater.from(context);
		this.mConversation = conversation;
		
		imageLoader = ImageLoader.getInstance();
		options = CommonUtil.getDisplayOptions();
	}

	@Override
	public int getCount() {
		// 添加了默认回复信息，所以默认加1
		return mConversation.a().size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// No row data is exposed through getItem; callers get null for every position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedbackViewHolder holder;
		if (convertView == null) {
			// The layout is chosen only at inflation time; a recycled view already matches this
			// position's type because getViewTypeCount reports two types.
			int itemViewType = getItemViewType(position);
			switch (itemViewType) {
				case 0:
					convertView = inflater.inflate(R.layout.feedback_item_dev, null);
					break;
				case 1:
					convertView = inflater.inflate(R.layout.feedback_item_user, null);
					break;
				// getItemViewType returns only 0 or 1, so this fallback uses the same dev layout
				// as case 0.
				default:
					convertView = inflater.inflate(R.layout.feedback_item_dev, null);
					break;
			}
			
			// The holder looks up only the content and date views; the avatar stays null until a
			// type-1 row is bound.
			holder = new FeedbackViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (FeedbackViewHolder) convertView.getTag();
		}
		
		// Row 0 has the default reply and no date, also in a view recycled from a reply.
		if(position == 0){
			// 系统自动回复客户信息
			holder.replyContent.setText(R.string.fb_reply_content_default);
			holder.replyDate.setText("");
		}else{
			// position-1是由于第一位已经添加了默认自动回复信息
			k reply = (k) mConversation.a().get(position-1);
			holder.replyContent.setText(reply.k);
			holder.replyDate.setText(CommonUtil.formatRelativeTime(reply.q));
			// The avatar view is looked up only for type-1 rows, which use feedback_item_user. The
			// lookup is stored in the holder, so later binds of the same view reuse it.
			switch (getItemViewType(position)) {
				case 1:
					holder.avatar = (ImageView)convertView.findViewById(R.id.feedback_avatar);
					break;
			}
			// 如果登录的话，显示登录用户信息
			if(holder.avatar != null){
				// When nobody is logged in, or the user's picture URL is empty, the default avatar
				// is set as the background.
				if(CommonUtil.isLoggedIn()){
					if(!TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getPic())){
						imageLoader.displayImage(UserInfoManager.getInstance().getUserInfo().getPic(), holder.avatar, options);
					}else{
						holder.avatar.setBackgroundResource(R.drawable.default_avatar);
					}
				}else{
					holder.avatar.setBackgroundResource(R.drawable.default_avatar);
				}
			}
		}
		
		return convertView;
	}
	
	@Override
	public int getItemViewType(int position) {
		int itemViewType = 0;
		if(position == 0){
			itemViewType = 0;
		}else{
			// Applies the same one-row shift as getView, so position 3 reads reply index 2.
			k reply = (k) mConversation.a().get(position-1);
			// Any value other than "dev_reply" gets the user layout (type 1). The compared field
			// must be non-null, or equals throws.
			itemViewType = reply.n.equals("dev_reply") ? 0 : 1;
		}
		return itemViewType;
	}
	
	@Override
	public int getViewTypeCount() {
		// 0为dev_reply，1为非dev_reply
		return 2;
	}
	
	/**
	 * Built once per inflated view and kept in the view tag.
	 */
	static public class FeedbackViewHolder {
		private TextView replyContent;
		private TextView replyDate;
		private ImageView avatar;

		public FeedbackViewHolder(View convertView) {
			this.replyContent = (TextView) convertView.findViewById(R.id.umeng_fb_reply_content);
			this.replyDate = (TextView) convertView.findViewById(R.id.umeng_fb_reply_date);
		}
	}

}
