/*
 * Lists MvInfo items in item_mv rows, each with a cover image, a title and a singer line prefixed
 * by "歌手:". setList replaces the backing list and calls notifyDataSetChanged itself; the other
 * setList methods in this package leave the refresh to the caller. Covers go through the shared
 * ImageLoader with disk and memory caching.
 */
package com.syrano.wifi.adaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrano.base.MvInfo;
import com.syrano.wifi.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MvListAdapter extends BaseAdapter {
	protected static final String TAG = "MvListAdapter";

	private Context mContext;
	private List<MvInfo> list;
	private LayoutInflater mInflater;
	private static ImageLoader imageLoader;
	private static DisplayImageOptions options;

	public MvListAdapter(Context context, List<MvInfo> list) {
		this.mContext = context;
		this.list = list;
		this.mInflater = LayoutInflater.from(mContext);
		imageLoader = ImageLoader.getInstance();
		// Only caching is configured. The field is static, so each new instance replaces the
		// options for all instances.
		options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).build();
	}

	public void setList(List<MvInfo> list) {
		this.list = list;
		// Refreshes the list view right away, so callers need not notify it themselves.
		this.notifyDataSetChanged();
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MvViewHolder holder;
		MvInfo info = null;
		try{
			// When the list is shorter than the position, info stays null and the row is left
			// unbound.
			info = list.get(position);
		}catch(IndexOutOfBoundsException ex){
		}
		
		if (info != null) {
			if (convertView == null) {
				holder = new MvViewHolder();
				convertView = mInflater.inflate(R.layout.item_mv, null);
				holder.cover = (ImageView) convertView.findViewById(R.id.iv_mv_image);
				holder.title = (TextView) convertView.findViewById(R.id.tv_title);
				holder.singer = (TextView) convertView.findViewById(R.id.tv_singer);
				holder.area = (TextView) convertView.findViewById(R.id.tv_area);
				convertView.setTag(holder);
			} else {
				holder = (MvViewHolder) convertView.getTag();
				convertView.setTag(holder);
			}

			// The cover is requested on every bind, using the shared options.
			imageLoader.displayImage(info.getIcon(), holder.cover, options);
			holder.title.setText(info.getTitle());
			holder.singer.setText("歌手:"+info.getSinger());
		}

		return convertView;
	}
	
	static public class MvViewHolder {
		private ImageView cover;
		private TextView title;
		private TextView area;
		private TextView singer;
	}
}
