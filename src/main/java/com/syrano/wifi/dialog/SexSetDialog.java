/*
 * Frameless, cancelable dialog that shows the current user's gender as a preselected radio button
 * and reports a new choice. Choosing a button reaches SexChangeListener, which casts the hosting
 * activity to SexSelectListener, reports 0 or 1 and dismisses. The close button only dismisses.
 */
package com.syrano.wifi.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.syrano.base.UserInfo;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.R;

/**
 * 用来设置性别的对话框
 *
 */
public class SexSetDialog extends DialogFragment {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setCancelable(true);
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.accounts_dialog_profile_style);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		LinearLayout resultRoot = (LinearLayout) inflater.inflate(R.layout.dialog_profile_sexset,
																			container, false);		
		RadioGroup radioSexGroup = (RadioGroup) resultRoot.findViewById(R.id.sex_radioGroup);
		RadioButton radBtnMan = (RadioButton) resultRoot.findViewById(R.id.sex_radioMan);
		RadioButton radBtnFe = (RadioButton) resultRoot.findViewById(R.id.sex_radioFemale);
		
		// getUserInfo must return non-null here, since getGender is called on the result right
		// away.
		UserInfo info = UserInfoManager.getInstance().getUserInfo(); 
		
		//选中当前的性别选项
		if (info.getGender() == 0) {
			// Gender 0 checks man and 1 checks female. Any other value, for example 2, leaves both
			// unchecked.
			radBtnMan.setChecked(true);
		} else if (info.getGender() == 1) {
			radBtnFe.setChecked(true);
		} else {
			radBtnFe.setChecked(false);
			radBtnMan.setChecked(false);
		}
		
		// The listener is set after the preselection, so checking the current gender above neither
		// reports a choice nor closes the dialog.
		radioSexGroup.setOnCheckedChangeListener(new SexChangeListener(this, radBtnMan, radBtnFe));
		
		Button close = (Button) resultRoot.findViewById(R.id.sex_close);
		close.setOnClickListener(new SexCloseClickListener(this));

		return resultRoot;
	}
	
	public interface SexSelectListener {
		public void onSexSelected(int sex);
	}
}
