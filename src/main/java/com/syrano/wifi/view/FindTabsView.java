/*
 * A tab row that inflates layout_find_tab into itself and drives the single TextView it contains:
 * it sets the text from a resource and places a caller-given icon on the left with a fixed arrow
 * on the right.
 */
package com.syrano.wifi.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.wifi.R;

public class FindTabsView extends LinearLayout {
	private TextView tv_content;
	private Context mContext;
	private LinearLayout layout = null;

	public FindTabsView(Context context) {
		this(context, null);
	}

	public FindTabsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FindTabsView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.mContext = context;
		initView(context);
	}

	private void initView(Context context)
	{
		if (layout == null) {
			// inflate with this as the root attaches the layout to this view and returns the root.
			// The cast therefore yields this LinearLayout, and the null check always passes in the
			// constructor.
			layout = (LinearLayout) ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.layout_find_tab, this);
		}
		tv_content = (TextView) layout.findViewById(R.id.tv_content);
	}
	
	public void setText(int resid) {
		if(tv_content != null){
			tv_content.setText(resid);
		}
	}
	
	public void setLeftImage(int resId){
		if(tv_content != null){
			Drawable left = mContext.getResources().getDrawable(resId);
	        Drawable right = mContext.getResources().getDrawable(R.drawable.jiantou); 
	        // setCompoundDrawables draws only within bounds that are already set, so both
	        // drawables are sized to their minimum width and height first.
	        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight()); 
	        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight()); 
	        tv_content.setCompoundDrawables(left, null, right, null);
		}
	}
	
}
