/*
 * Stores each buffering percent on MyVideoView and forwards it to the view's context, which must
 * implement MyVideoView.VideoPlaybackListener or the cast throws.
 */
package com.syrano.wifi.view;

import android.media.MediaPlayer;

class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final MyVideoView videoView;

	VideoBufferingListener(MyVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		videoView.bufferPercent = percent;
		((MyVideoView.VideoPlaybackListener) videoView.mContext).onBufferingUpdate(percent);
	}
}
