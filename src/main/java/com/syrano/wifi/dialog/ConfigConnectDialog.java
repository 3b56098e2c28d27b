/*
 * Frameless, cancelable dialog that shows the SSID of one scanned network and offers confirm,
 * delete and back buttons. A subclass supplies the confirm and delete actions through onConnect
 * and onDelete, which the listeners call from the click. The back button only closes the dialog.
 * The ScanResult comes in through the constructor and is read when the view is built.
 */
package com.syrano.wifi.dialog;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.wifi.R;

/**
 * 配置无线网络以后，连接无限网络的确认对话框
 *
 */
public abstract class ConfigConnectDialog extends DialogFragment {

	private ScanResult scanResult;
	
	public ConfigConnectDialog(ScanResult scanResult) {
		this.scanResult = scanResult;
	}
	
	@Override
    public void onCreate(Bundle b) {
         super.setCancelable(true);
         super.setStyle(STYLE_NO_FRAME, R.style.Theme_Dialog);
         super.onCreate(b);
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout configConnectInfo = (LinearLayout)inflater.inflate(R.layout.dialog_config_connect_info, container, false);     
        
        TextView title = (TextView)configConnectInfo.findViewById(R.id.config_connect_title);
        // ScanResult.SSID is shown as stored, without the quote stripping that ConnectedFragment
        // applies.
        title.setText(scanResult.SSID);
        
        //确定按钮
        Button btnConfigConnect = (Button)configConnectInfo.findViewById(R.id.btn_config_connect);
        // Each button listener calls the subclass hook first and then dismiss() on this dialog.
        btnConfigConnect.setOnClickListener(new ConfigConnectClickListener(this));
        
        //删除按钮
        Button btnConfigDelete = (Button)configConnectInfo.findViewById(R.id.btn_config_delete);
        btnConfigDelete.setOnClickListener(new ConfigDeleteClickListener(this));
        
        //取消按钮
        Button backBtn = (Button)configConnectInfo.findViewById(R.id.config_connect_back);
        backBtn.setOnClickListener(new ConfigBackClickListener(this));
        
        return configConnectInfo;
	}

	/**
	 * Runs on the main thread from the confirm click, while the dialog is still showing.
	 */
	public abstract void onConnect();
	public abstract void onDelete();
}
