/*
 * Adapter for the Wi-Fi list, in which each entry is either a label (no scan result) or a network
 * row. Each getView inflates a fresh layout of the matching kind instead of reusing convertView. A
 * network row shows the SSID, a trust mark when isOwnSsid accepts it, a signal icon from the level
 * split into four steps, a lock hidden for open networks, and a status text from the entry's wifi
 * type.
 */
package com.syrano.wifi.adaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrano.base.MyScanResult;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;

import java.util.List;

/**
 * Wifi列表适配器
 * 
 */
public class WifiListAdapter extends BaseAdapter {
	
	private List<MyScanResult> list;
	private LayoutInflater inflater;
	
	private String TAG = "WifiListAdapter";
	
	public WifiListAdapter(Context context,List<MyScanResult> list,WifiInfo wifiInfo) {
		
		this.inflater=LayoutInflater.from(context);
		this.list = list;
	}

	/**
	 * 设置数据，动态更新
	 * 
	 * @param list
	 */
	public void setList(List<MyScanResult> list) {
		// The old list is cleared before it is replaced, so a caller that passes the same list
		// object back ends up with an empty list.
		if(this.list != null){
			this.list.clear();
		}
		this.list = list;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}
	
	@Override
	public MyScanResult getItem(int position) {
		// A negative position gives null, but a position past the end still throws.
		return list != null && position >= 0 ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final MyScanResult myScanResult = list.get(position);
		final ScanResult scanResult = myScanResult.getScanResult();
		// A null scan result marks a label entry, which gets the label layout and only its SSID
		// text.
		if(myScanResult.getScanResult()==null){
			convertView = inflater.inflate(R.layout.layout_wifi_lable, null);
		}else{
			convertView = inflater.inflate(R.layout.wifi_item_list, null);
		}
		
		if(list!=null){
			if(scanResult!=null){
				
				TextView nameView =(TextView)convertView.findViewById(R.id.nameTextView); 
				nameView.setText(scanResult.SSID);
				
				// The trust icon is drawn at its natural size to the right of the name, 10 px from
				// the text.
				if(CommonUtil.isOwnSsid(scanResult.SSID)){
					Drawable drawable = parent.getResources().getDrawable(R.drawable.trust_network);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					nameView.setCompoundDrawables(null, null, drawable, null);
					nameView.setCompoundDrawablePadding(10);
				}
				
				ImageView signalView = (ImageView)convertView.findViewById(R.id.imageView);
				TextView linkView = (TextView)convertView.findViewById(R.id.linkText);
				ImageView lockView = (ImageView)convertView.findViewById(R.id.lock);
				
				// Levels 1 to 3 map to icons 2 to 4, and level 0 or any other value falls to icon
				// 1.
				switch (CommonUtil.getSignalLevel(scanResult.level, 4)) {
				case 1:
					signalView.setImageDrawable(parent.getResources().getDrawable(R.drawable.lock_wifi_signal_icon2));
					break;
				case 2:
					signalView.setImageDrawable(parent.getResources().getDrawable(R.drawable.lock_wifi_signal_icon3));
					break;
				case 3:
					signalView.setImageDrawable(parent.getResources().getDrawable(R.drawable.lock_wifi_signal_icon4));
					break;
				default:
					signalView.setImageDrawable(parent.getResources().getDrawable(R.drawable.lock_wifi_signal_icon1));
					break;
				}
				
				// 6：已连接
				if(myScanResult.getWifiType()==6){
					signalView.setImageDrawable(parent.getResources().getDrawable(R.drawable.wifi_connection));
					linkView.setTextColor(0xff0099cc);
				}
				
				// Security type 0 hides the lock. The view is built fresh each time, so it never
				// needs resetting to visible.
				if(CommonUtil.getSecurityType(scanResult.capabilities) == 0){
					lockView.setVisibility(View.GONE);
				}
				linkView.setText(CommonUtil.getWifiTypeRes(myScanResult.getWifiType()));
				
			}else{
				TextView labelView = (TextView)convertView.findViewById(R.id.tv_lable);
				labelView.setText(myScanResult.getSsid());
			}
			
		}
		return convertView;
	}
	
	@SuppressWarnings("unused")
	private void sortWifiList() {
	}
	
}
