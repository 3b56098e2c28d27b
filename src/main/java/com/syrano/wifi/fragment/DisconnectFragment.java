/*
 * Shows a touch-blocking panel inside ConnectFragment's tool frame, with a description and up to
 * two buttons whose clicks DisconnectButtonClickListener and DisconnectMoreClickListener handle.
 * updateButtons picks the confirm button's text and visibility from isExternalNet, the login state
 * and the remaining free time. It runs when the view is built, on each resume and when an activity
 * result of 100 comes back.
 */
package com.syrano.wifi.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.R;

public class DisconnectFragment extends Fragment implements View.OnTouchListener {
	protected static final String TAG = "DisconnectFragment";

	/**
	 * Comes from the constructor, or from the arguments in onCreate when the system re-creates the
	 * fragment.
	 */
	boolean isExternalNet = false;
	private Button confirmButton;

	private TextView descText;
	private Button disconnectButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		CommonUtil.logDebug(TAG, "===onCreate==");
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			isExternalNet = getArguments().getBoolean("isExternalNet");
		}
	}

	/**
	 * isExternal is also put in the fragment arguments, so it is kept when the system makes the
	 * overlay again through the no-arg constructor.
	 */
	public DisconnectFragment(boolean isExternal, String currentSSID) {
		this.isExternalNet = isExternal;
		Bundle args = new Bundle();
		args.putBoolean("isExternalNet", isExternal);
		setArguments(args);
	}

	/**
	 * The system uses this constructor to re-create the fragment; the flag is then read from the
	 * arguments.
	 */
	public DisconnectFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		CommonUtil.logDebug(TAG, "===onCreateView==");
		View view = inflater.inflate(R.layout.fragment_disconnect_layout,
				container, false);
		descText = (TextView) view.findViewById(R.id.connect_dis);
		confirmButton = (Button) view.findViewById(R.id.btn_confirmation);
		disconnectButton = (Button) view.findViewById(R.id.btn_disconnect);
		confirmButton.setOnClickListener(new DisconnectButtonClickListener(
				this));
		disconnectButton.setOnClickListener(new DisconnectMoreClickListener(
				this));
		updateButtons();
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 refreshes the buttons; every code is still passed to the
		// superclass.
		switch (resultCode) {
		case 100:
			updateButtons();
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Three states: not external (confirm), external and logged out (login), external and logged
	 * in (exchange, or hidden with no text while free time is left).
	 */
	private void updateButtons() {
		confirmButton.setVisibility(View.VISIBLE);
		if (isExternalNet) {
			if (!CommonUtil.isLoggedIn()) {
				confirmButton.setText(R.string.wifi_login);
				descText.setText(R.string.wifi_connect_login);
			} else {
				int freeTime = UserInfoManager.getInstance().getFreeTime();
				if (freeTime <= 0) {
					confirmButton.setText(R.string.wifi_exchange);
					descText.setText(R.string.wifi_connect_time);
				} else {
					confirmButton.setVisibility(View.GONE);
					descText.setText("");
				}
			}
		} else {
			confirmButton.setText(R.string.wifi_confirmation);
			descText.setText(R.string.wifi_connect_confirmation);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		// Consumes every touch on the panel's root view, so touches do not reach the list behind
		// the overlay.
		return true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		view.setOnTouchListener(this);
	}

	@Override
	public void onStart() {
		CommonUtil.logDebug(TAG, "====onStart===");
		super.onStart();
	}

	@Override
	public void onDestroy() {
		CommonUtil.logDebug(TAG, "====onDestroy===");
		super.onDestroy();

	}

	@Override
	public void onPause() {
		CommonUtil.logDebug(TAG, "====onPause===");
		super.onPause();
	}

	@Override
	public void onResume() {
		CommonUtil.logDebug(TAG, "====onResume===");
		// Runs on each resume, so a login or free-time change made elsewhere shows on return.
		updateButtons();
		super.onResume();

	}

	@Override
	public void onStop() {
		CommonUtil.logDebug(TAG, "====onStop===");
		super.onStop();
	}

}
