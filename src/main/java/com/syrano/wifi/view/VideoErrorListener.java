/*
 * Marks MyVideoView as failed, then forwards the error codes to its context.
 */
package com.syrano.wifi.view;

import android.media.MediaPlayer;

/**
 * The screen takes an error through onError(what, extra).
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final MyVideoView videoView;

	VideoErrorListener(MyVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		videoView.isError = true;
		((MyVideoView.VideoPlaybackListener) videoView.mContext).onError(what, extra);
		// Returning true tells MediaPlayer the error was handled, so it does not go on to call the
		// completion listener.
		return true;
	}
}
