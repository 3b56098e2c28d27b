/*
 * Binds MvInfo items to item_media_layout cells that show a cover image and a title, with the
 * content area set to the item width given at construction. Cells are recycled through a
 * MediaViewHolder kept in the view tag. The cover is requested from the shared static image loader
 * on every bind.
 */
package com.syrano.wifi.adaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrano.base.MvInfo;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HorzontalMediaAdapter extends BaseAdapter {
	protected static final String TAG = "HorzontalMediaAdapter";

	private Context mContext;
	private List<MvInfo> list;
	private LayoutInflater mInflater;
	private static ImageLoader imageLoader;
	private static DisplayImageOptions options;
	private Handler mHandler;
	private int appType;
	private int width;

	public HorzontalMediaAdapter(Context context, List<MvInfo> list,
			Handler handler, int type, int itemWidth) {
		this.mContext = context;
		this.list = list;
		this.mInflater = LayoutInflater.from(mContext);
		imageLoader = ImageLoader.getInstance();
		// RGB_565 uses two bytes per pixel instead of four and has no alpha; spread_app_icon is
		// the placeholder while loading and for empty URLs. The field is static, so each new
		// instance replaces the options for all instances.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.spread_app_icon)
				.showImageForEmptyUri(R.drawable.spread_app_icon).cacheOnDisk(true).cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		this.mHandler = handler;
		this.appType = type;
		this.width = itemWidth;
	}

	public void setList(List<MvInfo> list) {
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
		MediaViewHolder holder;
		MvInfo mediaInfo = null;
		try{
			// When the list is shorter than the position, mediaInfo stays null and the row is not
			// bound.
			mediaInfo = list.get(position);
		}catch(IndexOutOfBoundsException ex){
		}
		if (mediaInfo != null) {

			if (convertView == null) {
				holder = new MediaViewHolder();
				convertView = mInflater.inflate(R.layout.item_media_layout, null);
				holder.cover = (ImageView) convertView.findViewById(R.id.iv_media);
				holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.ll_content);
				// The width is applied only when a cell is first inflated; recycled cells keep it,
				// which works because the width is the same for every cell of one adapter.
				CommonUtil.setViewWidth(holder.contentLayout, width);
				holder.title = (TextView) convertView.findViewById(R.id.tv_media_title);
				holder.totalTime = (TextView) convertView.findViewById(R.id.tv_media_total_time);
				convertView.setTag(holder);
			} else {
				holder = (MediaViewHolder) convertView.getTag();
				convertView.setTag(holder);
			}
			
			// Unlike setCoverUrl, this path requests the cover on every bind, even when the URL
			// has not changed.
			imageLoader.displayImage(mediaInfo.getIcon(), holder.cover, options, null);
			holder.title.setText(mediaInfo.getTitle());

		}

		return convertView;
	}
	
	static public class MediaViewHolder {
		private ImageView cover;
		private TextView title;
		private TextView totalTime;
		private String currentUrl = "";
		private RelativeLayout contentLayout;

		/**
		 * Compares against the last requested URL, so calling it again with the same cover does
		 * nothing.
		 */
		public void setCoverUrl(String url) {
			// reload only when the url changes
			if (!currentUrl.equals(url)) {
				this.currentUrl = url;
				imageLoader.displayImage(url, cover, options);
			}
		}
	}
}
