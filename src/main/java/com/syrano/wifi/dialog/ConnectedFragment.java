/*
 * Frameless, cancelable dialog shown for the network the device is connected to, titled with that
 * network's name from a WifiInfo passed to the constructor. Its confirm button calls the
 * subclass's onDone and then closes it. Its back button only closes it.
 */
package com.syrano.wifi.dialog;

import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;

public abstract class ConnectedFragment extends DialogFragment {

	/**
	 * Held only in this field and read in onCreateView, where getSSID is called on it, so it must
	 * be non-null by then.
	 */
	private WifiInfo wifiInfo;

	public ConnectedFragment(WifiInfo wifiInfo) {
		this.wifiInfo = wifiInfo;
	}

	@Override
    public void onCreate(Bundle b) {
         super.setCancelable(true);
         super.setStyle(STYLE_NO_FRAME, R.style.Theme_Dialog);
         super.onCreate(b);
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout connectedInfo = (LinearLayout)inflater.inflate(R.layout.dialog_connected_info, container, false);
        
        TextView title = (TextView)connectedInfo.findViewById(R.id.connected_title);
        // getSSID can return the name wrapped in double quotes, which are not shown.
        title.setText(CommonUtil.stripQuotes(wifiInfo.getSSID()));
        
        //确定按钮
        Button confirmBtn = (Button)connectedInfo.findViewById(R.id.btn_connected);
        confirmBtn.setOnClickListener(new ConnectedDoneClickListener(this));
        
        //取消按钮
        Button backBtn = (Button)connectedInfo.findViewById(R.id.connected_back);
        backBtn.setOnClickListener(new ConnectedBackClickListener(this));

        return connectedInfo;
	}

	/**
	 * Runs on the main thread from the confirm click, before the dialog is dismissed.
	 */
	public abstract void onDone();
}
