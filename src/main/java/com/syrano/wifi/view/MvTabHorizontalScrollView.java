package com.syrano.wifi.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.HorizontalScrollView;

public class MvTabHorizontalScrollView extends HorizontalScrollView 
{
	private View view;
	private android.app.Activity mContext;
	
	private int windowWidth = 0;

	public MvTabHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MvTabHorizontalScrollView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}

	public MvTabHorizontalScrollView(Context context) 
	{
		super(context);
	}

	/**
	 * Needs an Activity to read the display. windowWidth stays 0 until this is called, then holds
	 * the default display width in pixels.
	 */
	public void setNavLayout(View view,android.app.Activity activity)
	{
		this.mContext=activity;
		this.view=view;
		DisplayMetrics metrics = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		windowWidth = metrics.widthPixels;
	}
	

}
