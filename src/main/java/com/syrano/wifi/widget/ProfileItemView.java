/*
 * A compound row that inflates profile_item_layout into itself and keeps an icon, a title, a
 * subtitle, an arrow and a content slot. The slot holds a text view and an image view, and they
 * take turns: setConText shows the text and sets the image GONE, while setConImageResource does
 * the reverse. After either call, only the slot view chosen last is visible. Every setter skips a
 * view that was not found in the layout.
 */
package com.syrano.wifi.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrano.wifi.R;

public class ProfileItemView extends RelativeLayout{
	
	private RelativeLayout layout = null;
	private ImageView iconImage;
	private TextView titleText;
	private TextView conText;
	private TextView subTitleText;
	private ImageView conImage;
	private ImageView arrowImage;
	
	public ProfileItemView(Context context) {
		super(context);
		initView(context);
	}
	public ProfileItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ProfileItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		if (layout == null) {
			// Attaching to this as root makes inflate return this, so layout and this are the same
			// view.
			layout = (RelativeLayout) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.profile_item_layout, this);
		}
		iconImage = (ImageView) layout.findViewById(R.id.profile_item_icon);
		titleText = (TextView) layout.findViewById(R.id.profile_item_title);
		conText = (TextView) layout.findViewById(R.id.profile_item_content);
		subTitleText = (TextView) layout.findViewById(R.id.profile_item_subtitle);
		conImage = (ImageView) layout.findViewById(R.id.profile_item_content_image);
		arrowImage = (ImageView) layout.findViewById(R.id.profile_item_arrow);
	}
	
	/**
	 * setIconResource and setIconBitmap both write to iconImage, so the later call replaces the
	 * earlier image.
	 */
	public void setIconResource(int resId) {
		if (iconImage != null) {
			iconImage.setImageResource(resId);
		}
	}
	
	public void setIconBitmap(Bitmap bitmap) {
		if (iconImage != null) {
			iconImage.setImageBitmap(bitmap);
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
	
	public void setConText(int resId) {
		if (conText != null) {
			conText.setText(resId);
			// Making the text visible matters because setConImageResource may have set it GONE
			// before.
			conText.setVisibility(View.VISIBLE);
		}
		if (conImage != null) {
			// GONE rather than INVISIBLE frees the image's space, so the text takes the slot
			// alone.
			conImage.setVisibility(View.GONE);
		}
	}
	
	public void setConText(CharSequence text) {
		if (conText != null) {
			conText.setText(text);
			conText.setVisibility(View.VISIBLE);
		}
		if (conImage != null) {
			conImage.setVisibility(View.GONE);
		}
	}
	
	public void setConImageResource(int resId) {
		// The reverse of setConText: the text is set GONE, so the image alone fills the slot.
		if (conText != null) {
			conText.setVisibility(View.GONE);
		}
		if (conImage != null) {
			conImage.setVisibility(View.VISIBLE);
			conImage.setImageResource(resId);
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
	
	
	/**
	 * Takes View.VISIBLE, View.INVISIBLE or View.GONE and passes it straight to the arrow.
	 */
	public void setArrowVisibility(int visibility) {
		if (arrowImage != null) {
			arrowImage.setVisibility(visibility);
		}
	}
	
	
}
