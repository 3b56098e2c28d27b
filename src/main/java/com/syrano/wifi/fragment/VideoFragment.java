/*
 * Shows a fixed video layout with no data or state, and its lifecycle overrides only log and call
 * the superclass.
 */
package com.syrano.wifi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;

public class VideoFragment extends Fragment {
	private String TAG="VideoFragment";
	public VideoFragment() {		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view to the container.
		View rootView = inflater.inflate(R.layout.fragment_video_layout, container, false);
		return rootView;
	}
	
	public void refresh() {
		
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
		
		super.onResume();
	}

	@Override
	public void onStop() {
		CommonUtil.logDebug(TAG, "====onStop===");
		super.onStop();
	}
}
