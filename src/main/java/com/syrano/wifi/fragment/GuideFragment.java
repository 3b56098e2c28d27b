/*
 * Shows one page of a guide: a full image on a fixed light background, with a start button only on
 * the last page, whose click GuideClickListener handles together with the image view. The page
 * image and the last-page flag live in the arguments, so a page the system re-creates looks the
 * same.
 */
package com.syrano.wifi.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.syrano.wifi.R;

public class GuideFragment extends Fragment {

	private Button startButton;

	/**
	 * resId is the page image. isLast controls the start button. Both are kept in the arguments,
	 * so a page that the system makes again shows the same.
	 */
	public GuideFragment(int resId, boolean isLast) {
		this.imageResId = resId;
		this.showStartButton = isLast;
		Bundle args = new Bundle();
		args.putInt("resId", resId);
		args.putBoolean("isLast", isLast);
		setArguments(args);
	}

	/**
	 * The system uses this constructor to re-create a page; onCreate then fills the fields from
	 * the arguments.
	 */
	public GuideFragment() {
	}

	private int imageResId;
	private boolean showStartButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Overwrites the constructor's values with the same ones from the arguments, so both
		// creation paths end up alike.
		imageResId = getArguments().getInt("resId");
		showStartButton = getArguments().getBoolean("isLast");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_guide, container, false);
		startButton = (Button) v.findViewById(R.id.start_btn);

		ImageView imgView = (ImageView) v.findViewById(R.id.image_guide);
		imgView.setImageResource(imageResId);
		imgView.setBackgroundColor(Color.parseColor("#f4f8fb"));

		// Only the last page shows the button and sets its listener; other pages hide it.
		if (showStartButton) {
			startButton.setVisibility(View.VISIBLE);

			startButton.setOnClickListener(new GuideClickListener(this, imgView));
		} else {
			startButton.setVisibility(View.GONE);
		}
		return v;
	}
}
