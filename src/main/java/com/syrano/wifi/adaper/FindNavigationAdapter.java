/*
 * Fills item_find_navigation cells from a list of NavigationInfo entries. Each cell is a single
 * TextView whose text and top compound drawable come from resource ids held by the entry. Views
 * are recycled through a holder stored as the view tag, and every bind reloads the drawable and
 * string from the context's resources.
 */
package com.syrano.wifi.adaper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrano.base.NavigationInfo;
import com.syrano.wifi.R;

import java.util.List;

public class FindNavigationAdapter extends BaseAdapter {
	protected static final String TAG = "FindNavigationAdapter";
	
	private Context context;
	private List<NavigationInfo> mList;
	private LayoutInflater mInflater;
	
	public FindNavigationAdapter(Context context, List<NavigationInfo> mList) {
		this.context = context;
		this.mList = mList;
		this.mInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty.
		return mList != null ? mList.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		return mList != null && position<=mList.size() ? mList.get(position) : null;
	}
	
	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		NavigationViewHolder holder;
		if(convertView == null){
			holder = new NavigationViewHolder();
			convertView = mInflater.inflate(R.layout.item_find_navigation, null);
			holder.navText = (TextView) convertView.findViewById(R.id.tv_item_navigation);
			convertView.setTag(holder);
		}else{
			holder = (NavigationViewHolder) convertView.getTag();
			convertView.setTag(holder);
		}
		
		// setCompoundDrawables does not size the drawable, so its bounds are set to its minimum
		// width and height before it is placed above the text. A 5-pixel padding separates it from
		// the label.
		Drawable topDrawable = context.getResources().getDrawable(mList.get(position).getIconResId());
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        holder.navText.setCompoundDrawables(null, topDrawable, null, null);  
        holder.navText.setCompoundDrawablePadding(5);
		
		holder.navText.setText(context.getResources().getString(mList.get(position).getTitleResId()));
		
		return convertView;
	}
	
	/**
	 * 位于末尾不满三个的那一行中的项隐藏
	 * @param position
	 * @param convertView
	 */
	private void setLine(int position,View convertView){
		int divisor = mList.size()%3;
		int hasValue = divisor + position + 1;
		
		if(hasValue > mList.size()){
			convertView.setVisibility(View.GONE);
		}
	}

	class NavigationViewHolder{
		private TextView navText;
	}
	
}
