package com.syrano.wifi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrano.wifi.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewsItemViewBig extends RelativeLayout {

	/** 图片加载 */
	private static ImageLoader imageLoader;

	/** 设置加载参数 */
	private static DisplayImageOptions options;

	/** 文章缩略图 */
	private ImageView mImageView;

	/** 文章摘要 */
	private TextView titleText;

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
	public NewsItemViewBig(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Both statics are shared by all instances and replaced on every construction.
		imageLoader = ImageLoader.getInstance();
		// A new options object replaces the shared one each time an instance is built.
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
	public NewsItemViewBig(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Instantiates a new news item view.
	 *
	 * @param context
	 *            the context
	 */
	public NewsItemViewBig(Context context) {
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
			// Inflating into this returns this view, so layout is the NewsItemViewBig itself.
			layout = (RelativeLayout) ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_news_big, this);
		}

		mImageView = (ImageView) layout.findViewById(R.id.iv_news_big);
		titleText = (TextView) layout.findViewById(R.id.tv_news_big_abstract);
	}

	/**
	 * 设置缩略图
	 *
	 * @param imageUrl
	 *            the new image
	 */
	public void setImage(String imageUrl) {
		// Does nothing when the view was created in edit mode.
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
}
