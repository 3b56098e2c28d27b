/*
 * Gives every DownloadListener callback an empty body, so a download using this listener triggers
 * nothing on start, progress, pause, finish, cancel or failure.
 */
package com.syrano.wifi.fragment;

import com.syrano.download.DownloadListener;

class SpreadEmptyDownloadListener implements DownloadListener {
    final SpreadFragment spreadFragment;

    SpreadEmptyDownloadListener(SpreadFragment spreadFragment) {
        this.spreadFragment = spreadFragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinished(String fileName) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int finished, int total, int speed) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFailed() {
    }
}
