/*
 * Shows a frameless, cancelable loading dialog with a spinning image and a line of text. Text can
 * be set before the view exists: setLoadingText then keeps it in a field, and onCreateView applies
 * it once the layout is inflated. After that, text goes straight to the TextView. Closing goes
 * through the main thread's message queue, so dismiss returns before the dialog is gone.
 */
package com.syrano.wifi.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.wifi.R;

public class AccountsLoadingDialog extends DialogFragment {

	private ImageView loadingImage;
	
	private TextView loadingText;
	/**
	 * Zero means no resource text is waiting; a stored id is applied in onCreateView.
	 */
	private int textResId = 0;
	
	/**
	 * Text held until the view exists. When both this and textResId are set, this wins because
	 * onCreateView applies it second. For example, setLoadingText(id) then setLoadingText("Wait")
	 * before showing displays Wait.
	 */
	private CharSequence pendingText = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setCancelable(true);	
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.accounts_dialog_style);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {		
		LinearLayout loading = (LinearLayout) inflater.inflate(R.layout.accounts_loading, 
																					container, false);
		loadingImage = (ImageView) loading.findViewById(R.id.loading_rotate_image);	
		loadingText  = (TextView) loading.findViewById(R.id.loading_rotate_text);
		
		Animation rotateAni = AnimationUtils.loadAnimation(getActivity(), R.anim.accounts_logining_rotate);
		rotateAni.setInterpolator(new LinearInterpolator());

		if (rotateAni != null && loadingImage != null) {
			if (rotateAni.hasStarted())
				loadingImage.clearAnimation();
			
			loadingImage.startAnimation(rotateAni);
		}
		
		if (textResId != 0)
			loadingText.setText(textResId);
		
		if (pendingText != null)
			loadingText.setText(pendingText);
		
		return loading;
	}
	
	public void setLoadingText(int resId) {
		if (loadingText != null) {
			loadingText.setText(resId);
		} else {
			textResId = resId;
		}
	}
	
	public void setLoadingText(CharSequence text) {
		if (loadingText != null) {
			loadingText.setText(text);
		} else {
			pendingText = text;
		}
	}

	/**
	 * The request callbacks call this on a worker thread: the dialog is closed on the main thread,
	 * after its own show has run.
	 */
	@Override
	public void dismiss() {
		// Each call posts its own task, so two calls queue two dismissals.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				AccountsLoadingDialog.super.dismiss();
			}
		});
	}
}
