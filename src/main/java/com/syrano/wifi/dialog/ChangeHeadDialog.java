/*
 * Builds a frameless, cancelable menu with camera, picture and cancel entries, each wired to its
 * own click listener that holds this dialog. A click casts the hosting activity to
 * AvatarSelectListener, reports a number for the choice and dismisses the dialog. The activity
 * must therefore implement that interface, or the cast throws ClassCastException.
 */
package com.syrano.wifi.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.wifi.R;

public class ChangeHeadDialog extends DialogFragment{
	
	private final String tag = "ChangeHeadDiaFragment";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setCancelable(true);
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.accounts_dialog_profile_style);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		LinearLayout resultRoot = (LinearLayout) inflater.inflate(R.layout.menu_change_avatar, container, false);
		TextView openCamera = (TextView) resultRoot.findViewById(R.id.tv_lm_camera);
		TextView openPhotoAlbum = (TextView) resultRoot.findViewById(R.id.tv_lm_picture);
		TextView cancelBtn = (TextView) resultRoot.findViewById(R.id.tv_lm_cancle);
		
		openCamera.setOnClickListener(new ChangeHeadCameraListener(this));
		openPhotoAlbum.setOnClickListener(new ChangeHeadPictureListener(this));
		cancelBtn.setOnClickListener(new ChangeHeadCancelListener(this));
		
		
		return resultRoot;
	}
   
	/**
	 * 用来监听用户选择操作的回调
	 */
	public interface AvatarSelectListener {
		/**
		 * type is 1 for camera, 2 for picture and 3 for cancel, so a cancel also arrives here.
		 */
		public void onAvatarSelected(int type);
	}
}
