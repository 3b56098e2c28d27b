/*
 * Shows the signed-in user's account panel: avatar, name or login button, coin count, timer-card
 * time and daily sign-in award, plus entries for downloads, lottery, exchange, feedback, update
 * check and inviting friends. onCreate prepares the image loader, avatar display options and share
 * service, and onCreateView then binds every view, gives each click its own listener object
 * holding this fragment, and configures the share platforms. All account display comes from the
 * UserInfoManager singleton through refreshUserInfo. reload fetches fresh data when a phone number
 * is stored and otherwise renders what is cached. Login and profile screens are started for a
 * result, and certain result codes trigger a redraw. Because refreshUserInfo writes to the views,
 * it must only run after onCreateView has bound them.
 */
package com.syrano.wifi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.base.UserInfo;
import com.syrano.commom.AppConstants;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.account.AccountLoginActivity;
import com.syrano.wifi.activity.account.AccountProfileActivity;
import com.syrano.wifi.widget.LabbyItemView;
import com.syrano.wifi.widget.MineItemView;
import com.syrano.wifi.widget.VerticalItemView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class MineFragment extends Fragment {
	private ImageView avatarView;
	private TextView accountNameView;
	private Button accountButton;
	private LinearLayout accountLayout;
	private VerticalItemView goldItem;
	private VerticalItemView timeItem;
	LabbyItemView signItem;
	private LabbyItemView checkUpdateItem,downloadManagerItem;
	private LabbyItemView exchangeItem;
	private LabbyItemView extraItem,lotteryItem;
	private MineItemView inviteItem;
	private String logTag="MineFragment";
	/**
	 * Each fragment gets its own MineHandler holding a reference to it; onCreateView sends it
	 * message 0.
	 */
	Handler handler = new MineHandler(MineFragment.this);
	/**
	 * Applied to every avatar load in refreshUserInfo.
	 */
	private DisplayImageOptions avatarOptions;
	private ImageLoader imageLoader;// 头像图片下载器
	/**
	 * initShareSdk sets its login handlers and setShareContents sets one content object per
	 * platform on it, so both depend on it being set in onCreate first.
	 */
	UMSocialService shareController;
	private final static String umengShareKey="com.umeng.share";
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		imageLoader = ImageLoader.getInstance();		
		avatarOptions = CommonUtil.getDisplayOptions();
		shareController=UMServiceFactory.getUMSocialService(umengShareKey);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView=inflater.inflate(R.layout.fragment_mine_layout, container, false);
		CommonUtil.logDebug(logTag, "===onCreateView===");
		downloadManagerItem=(LabbyItemView)rootView.findViewById(R.id.download_manager);
		downloadManagerItem.setIconImage(R.drawable.icon_download_manager);
		downloadManagerItem.setTitleText(R.string.download_manager);		
		downloadManagerItem.setOnClickListener(new MineDownloadClickListener(MineFragment.this));
		goldItem=(VerticalItemView)rootView.findViewById(R.id.viv_gold);
		// The coin and timer values show "0" until refreshUserInfo writes the user's numbers.
		goldItem.setTitleText("0");
		goldItem.setSubTitleText(R.string.my_coin);
		timeItem=(VerticalItemView)rootView.findViewById(R.id.viv_time);
		timeItem.setTitleText("0");
		timeItem.setSubTitleText(R.string.my_timer_card);
		
		signItem=(LabbyItemView)rootView.findViewById(R.id.hiv_sign);
		signItem.setIconImage(R.drawable.account_unsing);
		signItem.setTitleText(R.string.my_regi);
		signItem.setGo(false);
		
		lotteryItem=(LabbyItemView)rootView.findViewById(R.id.hiv_lottery);
		lotteryItem.setIconImage(R.drawable.xingyundachoujiang);
		lotteryItem.setTitleText(R.string.my_lottery);
		lotteryItem.setSubTitleText(R.string.my_lotteryDes);
		lotteryItem.setOnClickListener(new LotteryClickListener(MineFragment.this));
		
		exchangeItem=(LabbyItemView)rootView.findViewById(R.id.my_exchange);
		exchangeItem.setIconImage(R.drawable.duihuanzhongxin);
		exchangeItem.setTitleText(R.string.my_exchange);
		exchangeItem.setOnClickListener(new ExchangeClickListener(MineFragment.this));
		extraItem=(LabbyItemView)rootView.findViewById(R.id.mine_feedback);
		extraItem.setIconImage(R.drawable.icon_feedback);
		extraItem.setTitleText(R.string.mine_feedback);		
		extraItem.setOnClickListener(new FeedbackClickListener(MineFragment.this));
		
		checkUpdateItem=(LabbyItemView)rootView.findViewById(R.id.check_update);
		checkUpdateItem.setIconImage(R.drawable.icon_update);
		checkUpdateItem.setTitleText(R.string.mine_update);
		// The subtitle is the update description resource joined directly to
		// CommonUtil.getVersionName(), with no separator between them.
		checkUpdateItem.setSubTitleText(getResources().getString(R.string.mine_updateDes)+CommonUtil.getVersionName());	
		checkUpdateItem.setOnClickListener(new UpdateCheckClickListener(MineFragment.this));
		
		inviteItem=(MineItemView)rootView.findViewById(R.id.mine_share);
		inviteItem.setIconImage(R.drawable.yaoqinghaoyou);	
		inviteItem.setTitleText(R.string.my_invite);
		inviteItem.setOnClickListener(new ShareClickListener(MineFragment.this));
		
		
		avatarView=(ImageView)rootView.findViewById(R.id.iv_avatar);
		avatarView.setOnClickListener(new MineAvatarClickListener(MineFragment.this));
		accountButton=(Button)rootView.findViewById(R.id.btn_account);
		accountButton.setOnClickListener(new MineLoginClickListener(MineFragment.this));
		accountNameView=(TextView)rootView.findViewById(R.id.tv_account_name);
		accountNameView.setOnClickListener(new MineAccountNameClickListener(MineFragment.this));
		accountLayout=(LinearLayout)rootView.findViewById(R.id.ll_user_account);
		accountLayout.setOnClickListener(new MineAccountClickListener(MineFragment.this));
		
		// The message is queued for MineHandler rather than handled inside this call.
		handler.sendEmptyMessage(0);	
		// Share setup calls getActivity() and getResources(), so it can only run while the
		// fragment is attached, which onCreateView guarantees.
		initShareSdk();
		setShareContents();
		// The sign-in listener is bound after the share setup, last of all the click handlers.
		signItem.setOnClickListener(new LoginAwardClickListener(MineFragment.this));
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result codes 100, 101 and 103 each redraw the account panel; any other code, and every
		// requestCode, is just passed to super.
		if(resultCode==100){
			refreshUserInfo();
		}else if(resultCode==101){
			refreshUserInfo();
		}else if(resultCode==103){
			refreshUserInfo();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
     //判断是登录还是个人中心
	final void showProfileOrLogin(){	
		// A user counts as logged out when there is no UserInfo or its userId is empty, the same
		// test refreshUserInfo uses, so the screen that opens matches what the panel shows.
		UserInfo userInfo=UserInfoManager.getInstance().getUserInfo();
		if(userInfo==null||userInfo.getUserId().length()<=0){		
			Intent it=new Intent();			
			it.setClass(getActivity(), AccountLoginActivity.class);			
			// Both screens use request code 100, and onActivityResult redraws when they return
			// result 100, 101 or 103.
			startActivityForResult(it, 100);			
		}else{
			Intent it=new Intent();			
			it.setClass(getActivity(), AccountProfileActivity.class);			
			startActivityForResult(it, 100);			
		}
	}
	//去登录页面
	final void goToLogin(){
		Intent it=new Intent();			
		it.setClass(getActivity(), AccountLoginActivity.class);			
		// Same request code as showProfileOrLogin, so returning from login goes through the same
		// redraw path in onActivityResult.
		startActivityForResult(it, 100);
	}
	
	private void loadUserInfo() {
		// A stored phone number decides whether to ask the server or render only from local state.
		String phoneNum=CommonUtil.getSharedPreference(AppConstants.PHONE_NUMBER_KEY);
		CommonUtil.getSharedPreference(AppConstants.PASSWORD_KEY);
		if(!TextUtils.isEmpty(phoneNum)){
			// MineInfoCallback receives this fragment so it can act on the "User.getUser"
			// response, passing false and AppConstants.TWO_MINUTES_MILLIS as the other arguments.
			CommonUtil.sendApiRequest(new MineInfoCallback(this),
					false,
					AppConstants.TWO_MINUTES_MILLIS,
					"User.getUser");
		}else{
			// With no stored phone number, the panel shows whatever UserInfoManager currently
			// holds, which is the logged-out layout when that is null.
			this.refreshUserInfo();
		}
	}
	public void refreshUserInfo(){
		// A null user and a user with an empty id both get the same logged-out defaults: login
		// button shown, name hidden and cleared, zero coins and time, no exchange subtitle and the
		// default avatar.
		UserInfo userInfo=UserInfoManager.getInstance().getUserInfo();
		if(userInfo==null ){
			accountButton.setVisibility(View.VISIBLE);
			accountNameView.setVisibility(View.GONE);
			accountNameView.setText("");
			goldItem.setTitleText("0");
			timeItem.setTitleText("0");
			exchangeItem.setSubTitleText("");
			avatarView.setImageResource(R.drawable.default_avatar);	
		}else{
			if(userInfo.getUserId().length()<=0){
				accountButton.setVisibility(View.VISIBLE);
				accountNameView.setVisibility(View.GONE);
				accountNameView.setText("");
				goldItem.setTitleText("0");
				timeItem.setTitleText("0");
				exchangeItem.setSubTitleText("");
				avatarView.setImageResource(R.drawable.default_avatar);	
			}else{
				CommonUtil.logDebug(logTag, "======================="+userInfo.getGolds());
				accountButton.setVisibility(View.GONE);
				// The name is written only when non-empty; otherwise the view is still made
				// visible with whatever text it already had.
				if(userInfo.getName()!=null&&userInfo.getName().length()>0){
					accountNameView.setText(userInfo.getName());	
				}								
				accountNameView.setVisibility(View.VISIBLE);
				goldItem.setTitleText(userInfo.getGolds()+"");	
				// Free time is shown through CommonUtil.formatDurationCn, while coins use the raw
				// number.
				timeItem.setTitleText(CommonUtil.formatDurationCn(userInfo.getFreeTime()));
				// The exchange subtitle is written only when isAdded() is true; otherwise it keeps its
				// previous text.
				if(isAdded()){
				// For example, 120 golds gives "120" followed directly by the my_exchangeDes
				// string.
				exchangeItem.setSubTitleText(userInfo.getGolds()+getResources().getString(R.string.my_exchangeDes));	
				}
				// With an empty picture URL no load is started, so the avatar keeps its current
				// image.
				if(!TextUtils.isEmpty(userInfo.getPic())){
					imageLoader.displayImage(userInfo.getPic(),
							avatarView,
							avatarOptions);
				}
			}
		}
		// The sign-in row depends on award status and streak length, not on login state. Three of
		// the four cases show an enabled unsigned row; only status other than 1 with a streak
		// above 0 shows the signed icon and disables it. For example, status 0, 3 days and 20
		// golds gives "已连签3天" and "明日奖励20金币".
		if(UserInfoManager.getInstance().getAwardStatus()==1){
			//当天可以领取奖励
			if(UserInfoManager.getInstance().getLoginAwardDays()==0){
				signItem.setEnabled(true);
				signItem.setIconImage(R.drawable.account_unsing);
				signItem.setTitleText(R.string.my_regi);
				signItem.setSubTitleText("立即领取奖励"+UserInfoManager.getInstance().getAwardGolds()+"金币");
				signItem.setTextColor(false);
			}else{
				signItem.setEnabled(true);
				signItem.setIconImage(R.drawable.account_unsing);
				signItem.setTitleText("已连签"+UserInfoManager.getInstance().getLoginAwardDays()+"天");
				signItem.setSubTitleText("今日奖励"+UserInfoManager.getInstance().getAwardGolds()+"金币");
				signItem.setTextColor(false);
			}
		}else{
			// This zero-streak case renders the same row as the zero-streak case when status is 1.
			if(UserInfoManager.getInstance().getLoginAwardDays()==0){
				signItem.setEnabled(true);
				signItem.setIconImage(R.drawable.account_unsing);
				signItem.setTitleText(R.string.my_regi);
				signItem.setSubTitleText("立即领取奖励"+UserInfoManager.getInstance().getAwardGolds()+"金币");
				signItem.setTextColor(false);
			}else{
				signItem.setIconImage(R.drawable.account_sing);
				signItem.setTitleText("已连签"+UserInfoManager.getInstance().getLoginAwardDays()+"天");
				signItem.setSubTitleText("明日奖励"+UserInfoManager.getInstance().getAwardGolds()+"金币");
				signItem.setTextColor(true);
				signItem.setEnabled(false);
			}
		}	
	}
	
	private void initShareSdk(){
		//配置sina
		SinaSsoHandler sinaHandler=new SinaSsoHandler();
		// Two handlers are set on the same config in turn, the Sina one first.
		shareController.getConfig().setSsoHandler(sinaHandler);		
		shareController.getConfig().setSsoHandler(new com.umeng.socialize.sso.i());	
		//配置QQ 微信
		initQqShare();
		// Both calls pass getActivity(), so the fragment must be attached when initShareSdk runs.
		initWeixinShare();
	}
	
	private void initQqShare(){	
		com.umeng.socialize.sso.l qqSsoHandler = new com.umeng.socialize.sso.l(getActivity(),
				"YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		qqSsoHandler.d(getResources().getString(R.string.invite_url));
		qqSsoHandler.i();
		new com.umeng.socialize.sso.a(getActivity(),"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY").i();
	}
	
	private void initWeixinShare(){
		new com.umeng.socialize.weixin.a.a(getActivity(),
				"YOUR_WEIXIN_APP_ID",
				"YOUR_WEIXIN_APP_SECRET").i();
		
		com.umeng.socialize.weixin.a.a weixinHandler=new com.umeng.socialize.weixin.a.a(getActivity(),
				"YOUR_WEIXIN_APP_ID",
						"YOUR_WEIXIN_APP_SECRET");		
		weixinHandler.d(true);
		weixinHandler.i();
	}
	
	private void setShareContents(){
		// One image built from the invite_url_image string is shared by every platform's content
		// below.
		UMImage extraImage=new UMImage(getActivity(),getResources().getString(R.string.invite_url_image));		
		WeiXinShareContent weixinContent=new WeiXinShareContent();		
		weixinContent.setShareContent(getResources().getString(R.string.invite_content));
		weixinContent.setTitle(getResources().getString(R.string.invite_title));
		weixinContent.setTargetUrl(getResources().getString(R.string.invite_url));
		weixinContent.setShareMedia(extraImage);
		// Each platform gets its own content object registered with setShareMedia: WeChat, WeChat
		// Moments, QZone and Sina get text, title, link and image; QQ gets no title; SMS gets only
		// text.
		shareController.setShareMedia(weixinContent);
		
		CircleShareContent circleContent=new CircleShareContent();		
		circleContent.setShareContent(getResources().getString(R.string.invite_content));
		circleContent.setTitle(getResources().getString(R.string.invite_title));
		circleContent.setShareMedia(extraImage);
		circleContent.setTargetUrl(getResources().getString(R.string.invite_url));
		shareController.setShareMedia(circleContent);
		
		QZoneShareContent qzone=new QZoneShareContent();		
		qzone.setShareContent(getResources().getString(R.string.invite_content));
		qzone.setTargetUrl(getResources().getString(R.string.invite_url));
		qzone.setTitle(getResources().getString(R.string.invite_title));
		qzone.setShareMedia(extraImage);
		shareController.setShareMedia(qzone);
		
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(getResources().getString(R.string.invite_content));
		qqShareContent.setShareMedia(extraImage);
		qqShareContent.setTargetUrl(getResources().getString(R.string.invite_url));		
		shareController.setShareMedia(qqShareContent);
		
		SmsShareContent sms=new SmsShareContent();
		sms.setShareContent(getResources().getString(R.string.invite_content));
		shareController.setShareMedia(sms);
		
		SinaShareContent sinaContent=new SinaShareContent();
		sinaContent.setTitle(getResources().getString(R.string.invite_title));
		sinaContent.setTargetUrl(getResources().getString(R.string.invite_url));
		sinaContent.setShareContent(getResources().getString(R.string.invite_content));
		sinaContent.setShareMedia(extraImage);
		shareController.setShareMedia(sinaContent);	
		
	}
	
	/**
	 * loadUserInfo is private and called only from here, so reload is the one entry point in this
	 * class that may start a server fetch.
	 */
	public void reload(){
		//加载用户金币数
		loadUserInfo();
	}	
	
	/**
	 * The lifecycle overrides below only log and delegate to the superclass.
	 */
	@Override
	public void onStop() {		
		CommonUtil.logDebug(logTag, "====onStop===");
		super.onStop();
	}

	@Override
	public void onDestroy() {		
		CommonUtil.logDebug(logTag, "====onDestroy===");
		super.onDestroy();
	}

	@Override
	public void onPause() {
		CommonUtil.logDebug(logTag, "====onPause===");
		super.onPause();
	}

	@Override
	public void onResume() {
		CommonUtil.logDebug(logTag, "====onResume===");
		super.onResume();
	}
}
