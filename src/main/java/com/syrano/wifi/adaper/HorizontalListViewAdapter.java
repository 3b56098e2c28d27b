/*
 * Binds SpreadAppInfo items to item_findapps cells, each with an icon, a name and a download
 * button whose label follows the item's install type. Touches go through GestureDetectors rebuilt
 * on each bind. The icon listener posts a code-6 message carrying the description URL and the
 * item. The button listener opens, installs or queues the app by posting code 3, 1 or 4 to the
 * caller's handler. Each path also records a MobclickAgent event with the position and the appType
 * given at construction, and appType is also sent as arg2. The image loader and display options
 * are static and shared with the holder's loadIcon.
 */
package com.syrano.wifi.adaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrano.base.SpreadAppInfo;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HorizontalListViewAdapter extends BaseAdapter {
	protected static final String TAG = "HorizontalListViewAdapter";

	private Context mContext;
	private List<SpreadAppInfo> list;
	private LayoutInflater mInflater;
	private static ImageLoader imageLoader;
	private static DisplayImageOptions options;
	private Handler mHandler;
	private int appType;
	/**
	 * Directory that installApk resolves saved file names against.
	 */
	private String loadPath = CommonUtil.getApkDir();

	public HorizontalListViewAdapter(Context context, List<SpreadAppInfo> list,
			Handler handler, int type) {
		this.mContext = context;
		this.list = list;
		this.mInflater = LayoutInflater.from(mContext);
		imageLoader = ImageLoader.getInstance();
		// Rounded corners of radius 30, spread_app_icon as the placeholder while loading and for
		// empty URLs, and both caches enabled. The field is static, so the adapter built last sets
		// the options every instance uses.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.spread_app_icon)
				.showImageForEmptyUri(R.drawable.spread_app_icon).cacheOnDisk(true).cacheInMemory(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(30)).build();
		this.mHandler = handler;
		this.appType = type;
	}

	public void setList(List<SpreadAppInfo> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list != null && position < list.size() ? list.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppViewHolder holder;
		SpreadAppInfo appInfo = null;
		// When the list is shorter than the position, appInfo stays null and no binding happens.
		try{
		  appInfo = list.get(position);
		}catch(IndexOutOfBoundsException ex){
		}
		if (appInfo != null) {

			if (convertView == null) {
				holder = new AppViewHolder();
				convertView = mInflater.inflate(R.layout.item_findapps, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_appicon);
				holder.title = (TextView) convertView.findViewById(R.id.tv_appname);
				holder.downloadButton = (Button) convertView.findViewById(R.id.btn_download);
				convertView.setTag(holder);
			} else {
				holder = (AppViewHolder) convertView.getTag();
				convertView.setTag(holder);
			}
			
			// Any type without its own branch, such as 1, falls through to download_load.
			if (appInfo.getInstallType() == 0) {
				holder.setButtonText(R.string.download_open);
			} else if (appInfo.getInstallType() == 2) {
				holder.setButtonText(R.string.download_install);
			}else if (appInfo.getInstallType() == 4) {
				holder.setButtonText(R.string.download_wait);
			} else if (appInfo.getInstallType() == 5) {
				holder.setButtonText(R.string.download_pause);
			} else if (appInfo.getInstallType() == 3) {
				// Type 3 becomes 4 before the code-4 message is posted, so the row shows
				// download_wait and later binds do not post again. Example: position 2 with
				// appType 1 sends what=4, arg1=2, arg2=1.
				appInfo.setInstallType(4);
				holder.setButtonText(R.string.download_wait);
				Message msg = mHandler.obtainMessage();
				msg.what = 4;
				msg.arg1 = position;
				msg.arg2 = appType;
				mHandler.sendMessage(msg);
			}else {
				holder.setButtonText(R.string.download_load);
			}
			
			// loadIcon skips the request when the URL matches the last one this holder loaded.
			// Because the holder stays with the recycled view, a row that keeps the same URL is
			// not reloaded.
			holder.loadIcon(appInfo.getIconUrl());
			holder.setTitle(appInfo.getAppName());
			// The fourth argument picks the listener's role. With 0 (icon) the third argument is
			// stored as appId; with 1 (button) it is stored as installType. onSingleTapUp reads
			// appInfo.getInstallType() again at tap time and does not use this stored value.
			holder.iconListener = new ItemGestureListener(position, appInfo, appInfo.getId(), 0);
			holder.buttonListener = new ItemGestureListener(position, appInfo, appInfo.getInstallType(), 1);
			// Detectors are rebuilt on each bind so they carry this bind's position and item; the
			// touch listeners reach them through the holder.
			holder.iconDetector = new GestureDetector(mContext, holder.iconListener);
			holder.buttonDetector = new GestureDetector(mContext, holder.buttonListener);

			holder.downloadButton.setOnTouchListener(new DetectorTouchListener(
					this, holder));

			holder.icon.setOnTouchListener(new ConsumingTouchListener(
					this, holder));
		}

		return convertView;
	}

	/**
	 * Same as the download list's installApk, but it also sends appType as arg2; the handler
	 * receives a code-1 message holding the ACTION_VIEW intent.
	 */
	private void installApk(String path, int position, int appType) {
		Message message = mHandler.obtainMessage();
		message.what = 1;
		message.arg1 = position;
		message.arg2 = appType;
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(new File((loadPath), path)),
				"application/vnd.android.package-archive");
		message.obj = install;
		mHandler.sendMessage(message);
	}

	static public class AppViewHolder {
		private ImageView icon;
		private TextView title;
		private TextView subtitle;
		private Button downloadButton;
		private ImageView overlayIcon;
		private RelativeLayout contentLayout;
		private TextView extraText;
		/**
		 * Last URL passed to the image loader; loadIcon compares against it to avoid reloading the
		 * same icon.
		 */
		private String iconUrl = "";
		private ItemGestureListener iconListener;
		private ItemGestureListener buttonListener;
		GestureDetector iconDetector;
		GestureDetector buttonDetector;

		public void setButtonText(CharSequence text) {
			this.downloadButton.setText(text);
		}

		public void setButtonText(int resId) {
			this.downloadButton.setText(resId);
		}

		public void setTitle(CharSequence text) {
			this.title.setText(text);
		}

		public void loadIcon(String url) {
			// reload only when the url changes
			if (!iconUrl.equals(url)) {
				this.iconUrl = url;
				imageLoader.displayImage(url, icon, options);
			}
		}

		/**
		 * Points both existing listeners at a new item without rebuilding them; a listener not yet
		 * created is skipped.
		 */
		public void setAppInfo(SpreadAppInfo appInfo) {
			if (this.iconListener != null) {
				this.iconListener.appInfo = appInfo;
			}
			if (this.buttonListener != null) {
				this.buttonListener.appInfo = appInfo;
			}
		}

	}

	/**
	 * Handles single taps for either the icon (type 0) or the download button (type 1).
	 */
	class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {
		int position;
		SpreadAppInfo appInfo;
		int appId;
		int type;
		int installType;
		String label;

		public ItemGestureListener(int position, SpreadAppInfo appInfo, int id, int type) {
			this.position = position;
			this.appInfo = appInfo;
			this.type = type;
			if(type == 0){
				appId = id;
			}
			if(type == 1){
				installType = id;
			}
		}

		@Override
		public boolean onSingleTapUp(MotionEvent ev) {
			// An icon tap posts code 6 with a Bundle holding the description URL under "url" and
			// the item under "appInfo", then records event 10028 with position, name and type.
			if(type == 0){
				Message msg = mHandler.obtainMessage();
				msg.what = 6;
				Bundle bundle = new Bundle();
				bundle.putSerializable("url", appInfo.getDesUrl());
				bundle.putSerializable("appInfo", appInfo);
				msg.obj = bundle;
				mHandler.sendMessage(msg);
				
				Map<String,String> metric = new HashMap<String, String>();
				metric.put("position", "" + position);
				metric.put("name", appInfo.getAppName());
				metric.put("type", "" + appType);
				MobclickAgent.onEvent(mContext, "10028", metric);
			}else{
				Map<String,String> metric = new HashMap<String, String>();
				metric.put("position", "" + position);
				metric.put("type", "" + appType);
				// The install type is read at tap time. Type 0 posts code 3 with the package name,
				// and 2 calls installApk with the saved file name. Types 1 and 5 become 4 and post
				// code 4. Any other type posts nothing, but event 10029 is still recorded with the
				// position and type.
				if(appInfo.getInstallType() == 0){
					Message message = mHandler.obtainMessage();
					message.what = 3;
					message.obj = appInfo.getPackageName();
					mHandler.sendMessage(message);
					metric.put("open", "open");
				}else if(appInfo.getInstallType() == 2){
					installApk(appInfo.getSaveName(), position, appType);
					metric.put("install", "install");
				}else if(appInfo.getInstallType() == 1 || appInfo.getInstallType() == 5){
					appInfo.setInstallType(4);
					Message msg = mHandler.obtainMessage();
					msg.what = 4;
					msg.arg1 = position;
					msg.arg2 = appType;
					mHandler.sendMessage(msg);
					metric.put("download", "download");
				}
				MobclickAgent.onEvent(mContext, "10029", metric);
			}
			
			// Returning false tells the detector the tap was not consumed.
			return false;
		}	

	}

}
