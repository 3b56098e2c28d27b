/*
 * Binds a list of SpreadAppInfo items to item_download_manager rows, setting each row's action
 * button and state text from the item's install type. Binding a row can change state: a row whose
 * type is 3 is switched to 4, and a code-4 message with the position is posted to the handler the
 * caller supplied. installApk also reports back through that handler and does not start an
 * activity itself. Delete and action clicks go to listener objects built on each bind with this
 * adapter and the row position. setList swaps the list reference without notifying observers.
 */
package com.syrano.wifi.adaper;

import android.annotation.SuppressLint;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrano.base.SpreadAppInfo;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

public class DownloadListAdaper extends BaseAdapter{
	private static final String TAG = "DownloadListAdaper";

	private LayoutInflater inflater;
	private List<SpreadAppInfo> list;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	Handler mHandler;
	Context mContext;
	/**
	 * Directory that installApk resolves saved file names against; it is read once, when the
	 * adapter is built.
	 */
	private String loadPath = CommonUtil.getApkDir();
	
	public DownloadListAdaper(Context context, List<SpreadAppInfo> list, Handler handler) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		this.mHandler = handler;
		this.mContext =context;
		this.imageLoader = ImageLoader.getInstance();
		this.options = CommonUtil.getDisplayOptions();

	}
	
	public void setList(List<SpreadAppInfo> list){
		this.list = list;
	}

	@Override
	public int getCount() {

		// A null list counts as empty, so the list view shows no rows instead of failing.
		return this.list != null? this.list.size() : 0;
	}

	@Override
	public SpreadAppInfo getItem(int position) {
		// Only a null list is guarded; the position must still be within 0..size-1 or List.get
		// throws.
		return this.list != null ? this.list.get(position) : null;
		
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder caches the row's child views in the view tag, so a recycled row skips the
		// findViewById lookups.
		final DownloadViewHolder holder;
		if(convertView == null){
			holder = new DownloadViewHolder();
			convertView = inflater.inflate(R.layout.item_download_manager,null);
			holder.icon = (ImageView) convertView.findViewById(R.id.download_icon);
			holder.title = (TextView) convertView.findViewById(R.id.app_title);
			holder.stateText = (TextView) convertView.findViewById(R.id.app_state);
			holder.progressBar = (ProgressBar)convertView.findViewById(R.id.pg_download);
			holder.deleteIcon = (ImageView)convertView.findViewById(R.id.iv_delete_download);
			holder.actionButton = (Button)convertView.findViewById(R.id.btn_state);

			convertView.setTag(holder);
		}else{
			holder =(DownloadViewHolder) convertView.getTag();
			convertView.setTag(holder);
		}

		// Reads the list directly, so getView relies on the list being non-null whenever getCount
		// reported rows.
		final SpreadAppInfo appInfo = list.get(position);

		if(appInfo != null){
			holder.title.setText(appInfo.getAppName());
			CommonUtil.logDebug(TAG, "==appInfo.getInstallType()==="+appInfo.getInstallType());
			// Each install type picks the button and state labels. Only type 0 calls
			// setProgress(0), which hides the bar, and type 2 hides it directly; the other
			// branches leave the bar as the recycled row had it. A type outside 0, 2, 3, 4 and 5
			// keeps whatever labels the recycled row last showed.
			if(appInfo.getInstallType() == 0){
				holder.setActionText(String.format(mContext.getResources().getString(R.string.download_open)));
				holder.setStateText(String.format(mContext.getResources().getString(R.string.download_open)));
				holder.setProgress(0);
			}else if(appInfo.getInstallType() == 2){
				holder.setActionText(String.format(mContext.getResources().getString(R.string.download_install)));
				holder.setStateText(String.format(mContext.getResources().getString(R.string.download_wait2)));
				holder.progressBar.setVisibility(View.GONE);
			}else if(appInfo.getInstallType() == 4){
				holder.setActionText(String.format(mContext.getResources().getString(R.string.download_pause2)));
				holder.setStateText(String.format(mContext.getResources().getString(R.string.download_wait2)));
			}else if(appInfo.getInstallType() == 3){
				holder.setActionText(String.format(mContext.getResources().getString(R.string.download_pause2)));
				// The type is rewritten before the message is posted, so the next bind of this row
				// takes the type 4 branch and posts nothing. Example: the item at position 7 with
				// type 3 posts what=4, arg1=7 once, and later binds show the type 4 labels. This
				// branch leaves the state text unchanged.
				appInfo.setInstallType(4);
				Message msg = mHandler.obtainMessage();
				msg.what = 4;
				msg.arg1 = position;
				mHandler.sendMessage(msg);
			}else if(appInfo.getInstallType() == 5){
				holder.setActionText(String.format(mContext.getResources().getString(R.string.download_continue)));
				holder.setStateText(String.format(mContext.getResources().getString(R.string.download_pause2)));
			}
			
			// Listeners are rebuilt on every bind, so a recycled row acts on its current position
			// and not the one it was first inflated for.
			holder.deleteIcon.setOnClickListener(new ItemClickListener(this,position));
			
			// The icon is requested on every bind with the shared display options from CommonUtil.
			imageLoader.displayImage(appInfo.getIconUrl(), holder.icon,options);
			holder.actionButton.setOnClickListener(new DownloadActionListener(this, appInfo, position));
		}

		return convertView;
	}

	/**
	 * Builds an ACTION_VIEW intent for the named file inside the APK directory, with the
	 * package-archive MIME type, and sends it to the handler as a code-1 message carrying the row
	 * position. The handler's owner decides whether to start it. It is package-private and final
	 * so that listeners in this package can call it.
	 */
	final void installApk(String path,int position) {
		Message message = mHandler.obtainMessage();
		message.what = 1;
		message.arg1 = position;
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(new File((loadPath), path)),
				"application/vnd.android.package-archive");
		message.obj = install;
		mHandler.sendMessage(message);
	}
	
	/**
	 * Holds the row's views between binds; it is created only when a row is first inflated.
	 */
	static public class DownloadViewHolder {
		private ImageView icon;
		private TextView title;
		private TextView stateText;
		private ProgressBar progressBar;
		private ImageView deleteIcon;
		private Button actionButton;
		
		public void setStateText(CharSequence text){
			this.stateText.setText(text);
		}
		
		public void setActionText(CharSequence text){
			this.actionButton.setText(text);
		}
		
		/**
		 * Zero hides the bar. Other values show it, also on a recycled row that had it hidden.
		 */
		public void setProgress(int value){
			if(value == 0){
				this.progressBar.setVisibility(View.GONE);
			} else {
				this.progressBar.setVisibility(View.VISIBLE);
			}
			this.progressBar.setProgress(value);
		}
	}

}
