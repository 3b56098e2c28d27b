/*
 * A compound row that inflates item_horizontal_layout into itself from each constructor. It keeps
 * the image, title and subtitle views, and its setters forward resource ids or text to them. Each
 * setter does nothing when its view was not found in the layout.
 */
package com.syrano.wifi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.wifi.R;

public class HorizontalItemView extends LinearLayout{
	
	private LinearLayout layout = null;
	private ImageView picImage;
	private TextView titleText;
	private TextView subTitleText;
	
	/**
	 * Private, so callers outside the class must supply an AttributeSet, as XML inflation does.
	 */
	private HorizontalItemView(Context context) {
		super(context);
		initView(context);
	}
	public HorizontalItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public HorizontalItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context){
		// Each instance runs initView once from a constructor, so layout is always null here.
		// inflate with a non-null root attaches the layout to this and returns this, so layout
		// ends up being this view.
		if (layout == null) {
			layout = (LinearLayout) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_horizontal_layout, this);
		}
		// Because layout is this view, these lookups search this row's own children.
		picImage = (ImageView) layout.findViewById(R.id.iv_ihl_pic);
		titleText = (TextView) layout.findViewById(R.id.tv_ihl_title);
		subTitleText = (TextView) layout.findViewById(R.id.tv_ihl_subtitle);
	}
	
	public void setPicImage(int resId) {
		if (picImage != null) {
			picImage.setImageResource(resId);
		}
	}
	
	public void setTitleText(int resId) {
		if (titleText != null) {
			titleText.setText(resId);
		}
	}
	
	public void setTitleText(CharSequence text) {
		if (titleText != null) {
			titleText.setText(text);
		}
	}
	
	public void setSubTitleText(int resId) {
		if (subTitleText != null) {
			subTitleText.setText(resId);
		}
	}
	public void setSubTitleText(CharSequence text) {
		if (subTitleText != null) {
			subTitleText.setText(text);
		}
	}
}
