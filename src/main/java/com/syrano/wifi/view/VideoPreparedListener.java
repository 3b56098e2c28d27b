package com.syrano.wifi.view;

import android.media.MediaPlayer;

/**
 * Prepared: playback starts and the screen (the view's context) is told.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final MyVideoView videoView;

	VideoPreparedListener(MyVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		videoView.start();
		((MyVideoView.VideoPlaybackListener) videoView.mContext).onPrepared();
	}
}
