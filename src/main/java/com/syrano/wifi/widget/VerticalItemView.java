/*
 * Linear layout that inflates its title and subtitle children in the constructor and exposes
 * setters for them; the title takes a string and the subtitle a string resource id.
 */
package com.syrano.wifi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.wifi.R;

/**
 * Counter with a big title over a subtitle, inflated from item_verticall_layout into itself.
 */
public class VerticalItemView extends LinearLayout{
	
	private TextView titleText;
	private TextView subTitleText;
	
	public VerticalItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Passing this as the root attaches the inflated content as children, so the findViewById
		// calls that follow can find them.
		LayoutInflater.from(context).inflate(R.layout.item_verticall_layout, this);
		titleText = (TextView) findViewById(R.id.tv_ivl_title);
		subTitleText = (TextView) findViewById(R.id.tv_ivl_subtitle);
	}
	
	public void setTitleText(String text) {
		titleText.setText(text);
	}
	
	public void setSubTitleText(int resId) {
		subTitleText.setText(resId);
	}
}
