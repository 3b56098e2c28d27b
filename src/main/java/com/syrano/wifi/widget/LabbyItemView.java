/*
 * A compound row that inflates labby_item_layout into itself and keeps an icon, a title, a
 * right-side subtitle and an arrow. Its setters forward resource ids or text to those views and
 * skip a view that was not found. setGo can only hide the arrow, and setTextColor picks one of two
 * subtitle colours.
 */
package com.syrano.wifi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrano.wifi.R;

public class LabbyItemView extends RelativeLayout{

	private RelativeLayout layout = null;
	private ImageView iconImage; //图标
	private TextView titleText; //标题
	private TextView subTitleText; //副标题
	private ImageView labby_item_go; //右箭头
	
	public LabbyItemView(Context context) {
		super(context);
		initView(context);
	}
	
	public LabbyItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LabbyItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		if (layout == null) {
			// initView runs once per instance, so layout is null here. inflate with root this
			// attaches the layout and returns this.
			layout = (RelativeLayout) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.labby_item_layout, this);
		}
		iconImage = (ImageView) layout.findViewById(R.id.labby_item_icon);
		titleText = (TextView) layout.findViewById(R.id.labby_item_title);
		subTitleText = (TextView) layout.findViewById(R.id.labby_item_subtitleright);
		// Looked up on this rather than layout, which is the same view because inflate returned
		// the root.
		labby_item_go = (ImageView)findViewById(R.id.labby_item_go);
		
	}
	
	public void setIconImage(int resId) {
		if (iconImage != null) {
			iconImage.setImageResource(resId);
		}
	}
	
	public void setTitleText(int resId) {
		if (titleText != null) {
			titleText.setText(resId);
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
	
	public void setTitleText(String name) {
		if (titleText != null) {
			titleText.setText(name);
		}
	}

	/**
	 * @param flag false hides the arrow; true leaves it unchanged
	 */
	public void setGo(Boolean flag) {
		// flag is unboxed for the comparison, so a null Boolean throws a NullPointerException.
		// INVISIBLE hides the arrow but keeps its space, so the row's layout does not shift.
		if(flag == false)
			labby_item_go.setVisibility(View.INVISIBLE);
	}
	/**
	 * false gives the subtitle main_color and true gives color_text_normal; a null flag throws on
	 * unboxing.
	 */
	public void setTextColor(Boolean flag) {
		if (titleText != null) {
			if(flag == false){
				subTitleText.setTextColor(getResources().getColor(R.color.main_color));
			}else{
				subTitleText.setTextColor(getResources().getColor(R.color.color_text_normal));
			}
		}
	}
	
	
}
