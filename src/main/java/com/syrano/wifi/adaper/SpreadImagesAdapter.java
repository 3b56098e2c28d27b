/*
 * Pager adapter for an endless image carousel. It reports a huge page count and maps each page
 * position onto the image list by modulo, so the images repeat as the user pages. Each page
 * inflates its own layout and loads its picture through the shared image loader, with disk and
 * memory caching. Each page also gets a click listener that sends the image's url through the
 * handler.
 */
package com.syrano.wifi.adaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syrano.base.ViewPagerImageInfo;
import com.syrano.wifi.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 推广图片轮播适配器
 * 
 */
public class SpreadImagesAdapter extends PagerAdapter{
	
	protected static final String TAG = "SpreadImagesAdapter";

	Context context;
	
	private List<ViewPagerImageInfo> images;
	
	private ImageLoader imageLoader;//图片加载器
	private DisplayImageOptions options;//图片加载显示器
	
	/**
	 * Each instantiateItem call overwrites this, so it refers only to the latest page built.
	 */
	private View currentView;
	
	private ImageView imageView;
	
	private LayoutInflater inflater; // 动态布局映射
	
	Handler handler;
	
	/**
	 * 布局初始化
	 * @param context
	 * @param images
	 * @param handler
	 */
	public SpreadImagesAdapter(Context context,List<ViewPagerImageInfo> images,Handler handler) {
		this.handler = handler;
		this.images = images;
		this.context = context;
		
		this.imageLoader = ImageLoader.getInstance();
		this.options = new DisplayImageOptions.Builder()
		.cacheOnDisk(true).cacheInMemory(true)
		.build();
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * 设置数据，动态更新
	 * 
	 * @param images
	 */
	public void setImages(List<ViewPagerImageInfo> images) {
		// A null list is ignored and the old images stay; the pager is not told to refresh here.
		if (images != null) {
			this.images = images;
		}
	}
	
	@Override
	public int getCount() {
		// Integer.MAX_VALUE pages make the carousel seem endless, and instantiateItem wraps each
		// position onto the images.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	/**
	 * 这里是重点
	 */
	@SuppressLint("InflateParams") 
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// 动态设置布局
		currentView = inflater.inflate(R.layout.item_image_layout, null);				
		imageView = (ImageView)currentView.findViewById(R.id.iv_spread_image);
		//设置图片
		if(images != null && images.size() !=0){
			
			// Example: with 3 images, position 7 gives 7 % 3 = 1. The check below adds the size
			// back if the remainder is ever below zero.
			int item = position % images.size();
			
			if (item < 0) {
				
				item = item + images.size();
			}
			
			final ViewPagerImageInfo imageInfo = images.get(item);
			
			imageLoader.displayImage(imageInfo.getImage(), imageView, options, null);
			
			//设置监听
			imageView.setOnClickListener(new SpreadImageClickListener(this, imageInfo, position));
			
			// Removing the view first keeps it from being added to the container twice.
			container.removeView(currentView);	
			container.addView(currentView);	
			
			return currentView;
		}
		
		// With no images, the blank inflated view is returned without being added to the
		// container.
		return currentView;
	
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
		container.removeView((View)object);
	}


}
