/*
 * Relays one download's events to the find fragment's uiHandler, tagging each message with the
 * item's position and list index. Progress goes out as message 5 with a percent, and completion
 * goes out as message 1 carrying an install intent. onStart resets the fragment-wide lastProgress
 * that onProgress throttles on; cancel, failure and pause do nothing.
 */
package com.syrano.wifi.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.syrano.download.DownloadListener;

import java.io.File;

class DownloadProgressListener
  implements DownloadListener
{
  final FindFragment fragment;
  final int position;
  final int listIndex;

  DownloadProgressListener(FindFragment fragment, int position, int listIndex)
  {
    this.fragment = fragment;
    this.position = position;
    this.listIndex = listIndex;
  }

  @Override
  public void onCancel()
  {
  }

  @Override
  public void onFailed()
  {
  }

  @Override
  public void onFinished(String path)
  {
    Message msg = this.fragment.uiHandler.obtainMessage();
    msg.what = 1;
    msg.arg1 = this.position;
    msg.arg2 = this.listIndex;
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // The APK MIME type makes ACTION_VIEW open the package installer for the downloaded file.
    intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
    msg.obj = intent;
    this.fragment.uiHandler.sendMessage(msg);
  }

  @Override
  public void onPause()
  {
  }

  @Override
  public void onProgress(int finished, int total, int speed)
  {
    // Multiplying by 100L keeps the product in long, so large byte counts don't overflow; 512 of
    // 2048 gives 25.
    int percent = (int) (finished * 100L / total);
    // Posts only when the percent rose by more than 1 since the last post: after 10, a value of 11
    // is skipped and 12 is sent. The fragment's lastProgress is shared.
    if (percent - this.fragment.lastProgress > 1)
    {
      this.fragment.lastProgress = percent;
      Message msg = this.fragment.uiHandler.obtainMessage();
      msg.what = 5;
      msg.arg1 = this.position;
      msg.arg2 = this.listIndex;
      msg.obj = Integer.valueOf(percent);
      this.fragment.uiHandler.sendMessage(msg);
    }
  }

  @Override
  public void onStart()
  {
    this.fragment.lastProgress = 0;
  }
}
