/*
 * Connects the MyVideoView player to the view's surface: the holder becomes the display when the
 * surface is created and is cleared when it is destroyed, in each case only if mPlayer exists.
 */
package com.syrano.wifi.view;

import android.view.SurfaceHolder;

/**
 * Hands the player the surface while it exists.
 */
class SurfaceHolderCallback implements SurfaceHolder.Callback {
	final MyVideoView videoView;

	SurfaceHolderCallback(MyVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (videoView.mPlayer != null) {
			videoView.mPlayer.setDisplay(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (videoView.mPlayer != null) {
			videoView.mPlayer.setDisplay(null);
		}
	}
}
