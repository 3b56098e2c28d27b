package com.syrano.wifi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrano.wifi.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewsItemView extends RelativeLayout {

	/** 图片加载 */
	private static ImageLoader imageLoader;

	/** 设置加载参数 */
	private static DisplayImageOptions options;

	/** 文章缩略图 */
	private ImageView mImageView;

	/** 文章摘要 */
	private TextView titleText;

	/** 底部的分割线*/
	private View view_divider;

	/** 对应布局引入 */
	private RelativeLayout layout = null;

	/**
	 * Instantiates a new news item view.
	 *
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public NewsItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		imageLoader = ImageLoader.getInstance();
		// Each construction builds a new options object that replaces the shared one.
		options = new DisplayImageOptions.Builder().showImageOnLoading(null).showImageForEmptyUri(null).showImageOnFail(null).cacheOnDisk(true).cacheInMemory(true).build();

		initView(context);
	}

	/**
	 * Instantiates a new news item view.
	 *
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public NewsItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Instantiates a new news item view.
	 *
	 * @param context
	 *            the context
	 */
	public NewsItemView(Context context) {
		this(context, null);
	}

	/**
	 * Inits the view.
	 *
	 * @param context
	 *            the context
	 */
	private void initView(Context context) {

		// If the view is being previewed in Android Studio, the method returns
		// true
		if (isInEditMode())
			return;

		if (layout == null) {
			// Inflating into this returns this view, so layout is the NewsItemView itself.
			layout = (RelativeLayout) ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_news_normal, this);
		}

		mImageView = (ImageView) layout.findViewById(R.id.iv_news_normal);
		titleText = (TextView) layout.findViewById(R.id.tv_news_normal_abstract);
		view_divider = layout.findViewById(R.id.view_divider);
	}

	/**
	 * 设置缩略图
	 *
	 * @param imageUrl
	 *            the new image
	 */
	public void setImage(String imageUrl) {
		if (mImageView != null) {
			imageLoader.displayImage(imageUrl, mImageView, options);
		}
	}

	/**
	 * Sets the title text.
	 *
	 * @param content
	 *            the new title text
	 */
	public void setTitleText(String content) {
		if (titleText != null) {
			titleText.setText(content);
		}
	}

	/**
	 * 设置分割线是否可见
	 *
	 * @param dividerFlag
	 *            the new divider
	 */
	public void setDivider(boolean dividerFlag) {
		// Only false has an effect. INVISIBLE keeps the divider's space. view_divider is used
		// without a null check, so this needs initView to have run outside edit mode.
		if (dividerFlag == false) {
			view_divider.setVisibility(View.INVISIBLE);
		}
	}
}
