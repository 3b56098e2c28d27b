/*
 * Frameless, cancelable dialog that asks for the password of one scanned network and is titled
 * with its SSID. Three listeners share the inflated views. One switches the password field between
 * shown and masked as the show checkbox changes. One reads the field and the share checkbox on
 * confirm and passes them to the subclass's onConnect. The third only closes the dialog.
 */
package com.syrano.wifi.dialog;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.wifi.R;

/**
 * 输入密码以连接无线网络的对话框
 *
 */
public abstract class ConnectPointDialog extends DialogFragment {

	private ScanResult scanResult;
	
	public ConnectPointDialog(ScanResult scanResult) {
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
        LinearLayout connectInfo = (LinearLayout)inflater.inflate(R.layout.dialog_connect_info, container, false);
        
        TextView title = (TextView)connectInfo.findViewById(R.id.connect_title);
        title.setText(scanResult.SSID);
        
        //输入密码
        final EditText etPass = (EditText)connectInfo.findViewById(R.id.passEdtInput);
        
        //显示密码
        final CheckBox cbHide = (CheckBox)connectInfo.findViewById(R.id.passCheckBox);
        // The field starts in visible mode; PasswordVisibilityListener changes it only when the
        // checkbox later changes state.
        etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        cbHide.setOnCheckedChangeListener(new PasswordVisibilityListener(this, cbHide, etPass));
        //分享可获得金币
        final CheckBox cbShareGold = (CheckBox)connectInfo.findViewById(R.id.cb_share_getGold);
        //确定按钮
        Button btnConnect = (Button)connectInfo.findViewById(R.id.btn_connect);      
        // The share checkbox is passed as a view rather than its value, so onConnect receives its
        // state at the moment of the click.
        btnConnect.setOnClickListener(new ConnectClickListener(this, etPass, cbShareGold));
        //取消按钮
        Button backBtn = (Button)connectInfo.findViewById(R.id.connect_back);
        backBtn.setOnClickListener(new ConnectBackClickListener(this));
        
        return connectInfo;
	}

	/**
	 * password is never empty, because the click listener rejects empty input. sharePassword is the
	 * share checkbox state at click time.
	 */
	public abstract void onConnect(String password, boolean sharePassword);
}
