/*
 * List adapter for promoted apps. Each row shows a name, a description, an icon and one button
 * whose text follows the app's install type, and SpreadItemClickListener handles the button's
 * clicks. The adapter keeps its own copy of the data and reaches the screen only through the
 * handler, with messages such as what 4 to start a load and what 1 to install. Rows are filled
 * only while a handler is set.
 */
package com.syrano.wifi.adaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrano.base.SpreadAppInfo;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 适配类
 * 
 */

public class SpreadListAdapter extends BaseAdapter {
	protected static final String TAG = "SpreadListAdapter";
	private List<SpreadAppInfo> list;
	private LayoutInflater inflater; 
	Context mContext;
	Handler mHandler;
	
	/**
	 * installApk looks for saved APK files in this folder. The folder is read once, when the
	 * adapter is created.
	 */
	private String loadPath = CommonUtil.getApkDir();

	private ImageLoader imageLoader;//图片加载器
	private DisplayImageOptions options;//图片加载显示器
	

	public SpreadListAdapter(Context context, List<SpreadAppInfo> list, Handler handler) {
		this.mContext = context;
		this.inflater=LayoutInflater.from(mContext);
		// The passed list is copied, so later changes to the caller's list reach the adapter only
		// through setList. A null list makes addAll throw.
		this.list = new ArrayList<SpreadAppInfo>();
		this.list.addAll(list);
		this.mHandler = handler;
		
		this.imageLoader = ImageLoader.getInstance();
		this.options = CommonUtil.getDisplayOptions();
	}
	
	public void setHandler(Handler handler) {
		this.mHandler = handler;
	}

	/**
	 * 设置数据，动态更新
	 * 
	 * @param list
	 */
	public void setList(List<SpreadAppInfo> list) {
		// This clears and refills the same copy, so a null list throws after the old rows are
		// already cleared.
		this.list.clear();
		this.list.addAll(list);
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public SpreadAppInfo getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// All rows share id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position,  View convertView, ViewGroup parent) {
		
		ListViewHolder holder;
		CommonUtil.logDebug(TAG, "======getView=====position===="+position);
		if (null == convertView) {

			// A new row inflates the layout once and keeps its views in a holder stored as the
			// view's tag.
			holder = new ListViewHolder();
			convertView = inflater.inflate(R.layout.spread_item_list, null);
			holder.iconView = (ImageView)convertView.findViewById(R.id.spread_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.spread_title);
			holder.subTitleView = (TextView)convertView.findViewById(R.id.spread_subTitle);
			holder.downloadButton = (Button)convertView.findViewById(R.id.spread_download);
			
			convertView.setTag(holder);
		}else{
			holder = (ListViewHolder)convertView.getTag();
			convertView.setTag(holder);
		}
		if (list.size() >= position) {

			SpreadAppInfo info = list.get(position);
			
			// With no handler, the row keeps whatever text and icon the recycled view last showed,
			// since nothing is reset here.
			if (info != null && mHandler != null) {
				holder.titleView.setText(info.getAppName());				
				holder.subTitleView.setText(info.getAppDes());
				
				// Button text by install type: 0 open, 2 install, 3 and 4 wait, 5 pause, any other
				// type download.
				if (info.getInstallType() == 0) {
					holder.setButtonText(R.string.download_open);
				} else if (info.getInstallType() == 2) {
					holder.setButtonText(R.string.download_install);
				} else if (info.getInstallType() == 4) {
					holder.setButtonText(R.string.download_wait);
				} else if (info.getInstallType() == 5) {
					holder.setButtonText(R.string.download_pause);
				} else if (info.getInstallType() == 3) {
					// Type 3 is moved to 4, and shows the wait text, before the handler is asked
					// (what 4, arg1 = row) to start loading. The next getView for this row does
					// not send the request again.
					info.setInstallType(4);
					holder.setButtonText(R.string.download_wait);
					Message loadAppMsg = mHandler.obtainMessage();
					loadAppMsg.what = 4;
					loadAppMsg.arg1 = position;
					mHandler.sendMessage(loadAppMsg);
				} else {
					holder.setButtonText(R.string.download_load);
				}
				
				imageLoader.displayImage(info.getIconUrl(), holder.iconView, options);
				
				// The same position is passed both as the row for installing and as
				// installPosition, which goes with what 4 loads.
				holder.downloadButton.setOnClickListener(new SpreadItemClickListener(this, info, position,position ));
			}
		}
		
		return convertView;
	}
	
	/**
	 * Posts what 1 with the row in arg1 and an ACTION_VIEW intent for loadPath/apkName, typed as
	 * an Android package archive. The handler must be set.
	 */
	final void installApk(String apkName, int position) {
		Message installApkMsg = mHandler.obtainMessage();
		installApkMsg.what = 1;
		installApkMsg.arg1 = position;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(loadPath, apkName)), "application/vnd.android.package-archive");
		installApkMsg.obj = intent;
		mHandler.sendMessage(installApkMsg);
	}
	
	/**
	 * 线性列表元素的存储空间类
	 *
	 */
	public static class ListViewHolder{
		/**
		 * getView stores this holder as the row view's tag, so it can reuse these views without
		 * looking them up again.
		 */
		private ImageView iconView;// 图标显示区
		private TextView titleView;//应用标题显示
		private TextView subTitleView;//广告信息
		private Button downloadButton;//点击下载
		//设置按钮上的文字
		public void setButtonText(CharSequence text){
			downloadButton.setText(text);
		}
		//设置按钮上的文字，id->string
		public void setButtonText(int resId){
			downloadButton.setText(resId);
		}
	}
}
