/*
 * Seeks only when the user releases the seek bar; start and drag events are ignored, so playback
 * does not jump while the thumb moves.
 */
package com.syrano.wifi.activity;

class MusicSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final MusicPlayerDetailActivity activity;

    MusicSeekBarListener(MusicPlayerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(android.widget.SeekBar bar) {
        // Reads activity.progressBar rather than the bar argument, passing both its position and
        // its maximum; updateProgress runs even when there is no videoView.
        if (activity.videoView != null) {
            activity.videoView.seekTo(activity.progressBar.getProgress(), activity.progressBar.getMax());
        }
        activity.updateProgress();
    }

    @Override
    public void onStartTrackingTouch(android.widget.SeekBar bar) {
    }

    @Override
    public void onProgressChanged(android.widget.SeekBar bar, int progress, boolean fromUser) {
    }
}
