/*
 * Forwards playback completion to the view's context cast to MyVideoView.VideoPlaybackListener; a
 * context without that interface makes the cast throw.
 */
package com.syrano.wifi.view;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final MyVideoView videoView;

	VideoCompletionListener(MyVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		((MyVideoView.VideoPlaybackListener) videoView.mContext).onCompletion();
	}
}
