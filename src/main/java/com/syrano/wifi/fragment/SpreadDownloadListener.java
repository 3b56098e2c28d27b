/*
 * Reports download progress and completion for the app at one list position to SpreadFragment's
 * handler. Progress goes out as message 5 with a percentage. Completion goes out as message 1
 * carrying an intent that views the downloaded file. Cancel, pause and failure do nothing.
 */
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
        // lastProgress lives on the fragment and is shared, so it is reset to 0 each time a
        // download starts.
        spreadFragment.lastProgress = 0;
    }

    @Override
    public void onProgress(int finished, int total, int speed) {
        // Multiplying by 100L widens to long before the division, so large byte counts do not
        // overflow. For example, 3145728 of 8388608 gives 314572800 / 8388608 = 37.
        int progress = (int) ((finished * 100L) / total);
        // Sends only when progress moves by more than one point: from 37, a value of 39 is sent
        // but 38 is not.
        if (progress - spreadFragment.lastProgress > 1) {
            spreadFragment.lastProgress = progress;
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
        // An ACTION_VIEW intent on the file with the APK MIME type, which SpreadHandler launches
        // on message 1.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(fileName)),
                "application/vnd.android.package-archive");
        msg.obj = intent;
        spreadFragment.handler.sendMessage(msg);
    }

    @Override
    public void onFailed() {
    }
}
