package com.syrano.wifi.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.syrano.download.DownloadListener;

import java.io.File;

class SpreadDownloadListener implements DownloadListener {
    final SpreadFragment spreadFragment;

    final int position;

    SpreadDownloadListener(SpreadFragment spreadFragment, int position) {
        this.spreadFragment = spreadFragment;
        this.position = position;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onStart() {
        spreadFragment.countdownSeconds = 0;
    }

    @Override
    public void onProgress(int i, int max, int downloaded) {
        int progress = (int) ((i * 100L) / max);
        if (progress - spreadFragment.countdownSeconds > 1) {
            spreadFragment.countdownSeconds = progress;
            Message msg = spreadFragment.handler.obtainMessage();
            msg.what = 5;
            msg.arg1 = position;
            msg.obj = progress;
            spreadFragment.handler.sendMessage(msg);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFinished(String fileName) {
        Message msg = spreadFragment.handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = position;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.fromFile(new File(fileName)),
                "application/vnd.android.package-archive");
        msg.obj = intent;
        spreadFragment.handler.sendMessage(msg);
    }

    @Override
    public void onFailed() {
    }
}
