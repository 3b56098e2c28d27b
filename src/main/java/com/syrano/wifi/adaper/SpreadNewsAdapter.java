/*
 * News list adapter. Row 0 shows a large image with its title, and the other rows show a smaller
 * image with their title. Each row's image URL is the item's first tag. Two view types keep a
 * recycled view of one layout from being reused for the other. Image loading goes through a static
 * loader and options shared by all instances, and each holder skips the load when its URL is
 * unchanged.
 */
package com.syrano.wifi.adaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrano.base.NewsInfo;
import com.syrano.wifi.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SpreadNewsAdapter extends BaseAdapter {
	
	private List<NewsInfo> list;
	
	private LayoutInflater inflater;
	
	private NewsInfo newsInfo;
	
	/**
	 * These are static so the holder class can reach them, and every new adapter replaces the
	 * options for all instances.
	 */
	private static ImageLoader imageLoader;
	private static DisplayImageOptions options;

	
	public SpreadNewsAdapter(Context context,List<NewsInfo> list) {

		this.inflater = LayoutInflater.from(context);
		this.list = list;
		
		imageLoader = ImageLoader.getInstance();
		SpreadNewsAdapter.options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.spread_app_icon).showImageForEmptyUri(R.drawable.spread_app_icon)
		.cacheOnDisk(true).cacheInMemory(true).build();
	}
	/**
	 * 设置数据，动态更新
	 * 
	 * @param list
	 */
	public void setList(List<NewsInfo> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A position past the end gives null instead of throwing, but a negative position still
		// throws.
		return list != null && position < list.size() ? list.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The first row has its own layout, so a list recycles its view only into the first row.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}
	
	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// This is kept in a field, so the last row drawn stays referenced between calls.
		newsInfo = list.get(position);
		if(newsInfo != null){
			NewsViewHolder holder;
			View view;
			// Inflation branches on position in the same way as getItemViewType, so a recycled
			// view passed in carries the holder fields this row needs.
			if(convertView == null){
				
				holder = new NewsViewHolder();	
				
				if(position==0){
					
					convertView = inflater.inflate(R.layout.item_news_big, null);
					holder.bigAbstractView = (TextView)convertView.findViewById(R.id.tv_news_big_abstract);
					holder.bigImageView = (ImageView)convertView.findViewById(R.id.iv_news_big);
					
				}else{
					
					convertView = inflater.inflate(R.layout.item_news_normal, null);
					holder.normalAbstractView = (TextView)convertView.findViewById(R.id.tv_news_normal_abstract);
					holder.normalImageView = (ImageView)convertView.findViewById(R.id.iv_news_normal);					
				}
				
				view = convertView;
				convertView.setTag(holder);
				
			}else{
				
				holder = (NewsViewHolder)convertView.getTag();
				view = convertView;
				convertView.setTag(holder);
				
			}
			if(position ==0){
				holder.bigAbstractView.setText(list.get(position).getTitle());
				// The first tag must exist; it is used as the image URL.
				holder.setBigImageUrl(list.get(position).getTags().get(0));
				
			}else{
				holder.normalAbstractView.setText(list.get(position).getTitle());
				holder.setNormalImageUrl(list.get(position).getTags().get(0));
			}
			
			return view;
		}
		
		// A null item returns the recycled view unchanged, or null when there is none.
		return convertView;
	}
	
	/**
	 * 新闻列表元素的存储空间类
	 * 
	 *
	 */
	public static class NewsViewHolder {
		// 图片显示区
		private ImageView bigImageView;
		private ImageView normalImageView;
		// 标题显示
		private TextView bigAbstractView;
		private TextView normalAbstractView;
		/**
		 * This is the last URL this holder showed. Both setters compare against it and skip the
		 * load when it matches.
		 */
		private String imageUrl = "";	
			
		public void setBigImageUrl(String url){
			
			// Example: a recycled row whose new item has the same first tag keeps its image and
			// starts no new load.
			if(imageUrl.equals(url)){// 图片已经加载过了
				
				return;
			}
			imageUrl = url;
			imageLoader.displayImage(url, bigImageView,options);
		}
		
		public void setNormalImageUrl(String url){
			
			if(imageUrl.equals(url)){// 图片已经加载过了
				
				return;
			}
			imageUrl = url;
			imageLoader.displayImage(url, normalImageView , options);
		}
		
	}
}
