/*
 * A compound row that inflates mine_item_layout into itself and keeps an icon, a title and a
 * subtitle view. Its setters take only resource ids and skip any view that was not found.
 */
package com.syrano.wifi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrano.wifi.R;

public class MineItemView extends RelativeLayout{
	
	private RelativeLayout layout = null;
	private ImageView iconImage;
	private TextView titleText;
	private TextView subtitleText;
	
	public MineItemView(Context context) {
		super(context);
		initView(context);
	}
	
	public MineItemView(Context context, AttributeSet attrs ) {
		super(context, attrs);
		initView(context);
	}

	public MineItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		if (layout == null) {
			// initView runs once per instance, so this branch always inflates. Passing this as
			// root attaches the children and returns this, which becomes layout.
			layout = (RelativeLayout) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.mine_item_layout, this);
		}
		iconImage = (ImageView) layout.findViewById(R.id.mine_item_icon);
		titleText = (TextView) layout.findViewById(R.id.mine_item_title);
		// Looks up the id mine_item_subtitlegreen; a layout without it leaves subtitleText null,
		// and setSubtitleText then does nothing.
		subtitleText = (TextView) layout.findViewById(R.id.mine_item_subtitlegreen);
		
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
	
	public void setSubtitleText(int resId) {
		if (subtitleText != null) {
			subtitleText.setText(resId);
		}
	}
	
}
