package com.syrano.wifi.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.syrano.download.DownloadListener;

import java.io.File;

/**
 * Reports download events through uiHandler, carrying position in arg1 and listIndex in arg2.
 */
class DownloadProgressListener
  implements DownloadListener
{
  final FindFragment fragment;
  final int position;
  final int listIndex;

  DownloadProgressListener(FindFragment paramFindFragment, int paramInt1, int paramInt2)
  {
    fragment = paramFindFragment;
    position = paramInt1;
    listIndex = paramInt2;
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
  public void onFinished(String paramString)
  {
    Message localMessage = this.fragment.uiHandler.obtainMessage();
    localMessage.what = 1;
    localMessage.arg1 = this.position;
    localMessage.arg2 = this.listIndex;
    Intent localIntent = new Intent("android.intent.action.VIEW");
    // A VIEW intent with the APK MIME type hands the file to the system installer.
    localIntent.setDataAndType(Uri.fromFile(new File(paramString)), "application/vnd.android.package-archive");
    localMessage.obj = localIntent;
    this.fragment.uiHandler.sendMessage(localMessage);
  }

  @Override
  public void onPause()
  {
  }

  @Override
  public void onProgress(int paramInt1, int paramInt2, int paramInt3)
  {
    // Integer percent, for example 512 of 2048 gives 25.
    int i = (int) (paramInt1 * 100L / paramInt2);
    // Posts only when the percent rose by more than 1 since the last post: after 10, a value of 11
    // is skipped and 12 is sent. The fragment's counter is shared.
    if (i - this.fragment.counter > 1)
    {
      this.fragment.counter = i;
      Message localMessage = this.fragment.uiHandler.obtainMessage();
      localMessage.what = 5;
      localMessage.arg1 = this.position;
      localMessage.arg2 = this.listIndex;
      localMessage.obj = Integer.valueOf(i);
      this.fragment.uiHandler.sendMessage(localMessage);
    }
  }

  @Override
  public void onStart()
  {
    // Reset so a previous download's high value does not suppress this one's updates.
    this.fragment.counter = 0;
  }
}
