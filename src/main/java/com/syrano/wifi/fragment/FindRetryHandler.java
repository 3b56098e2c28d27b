package com.syrano.wifi.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the looper it is given. Any message calls setLoadingVisible with true.
 */
class FindRetryHandler extends Handler
{
  final FindDataCallback parent;

  FindRetryHandler(FindDataCallback paramFindDataCallback, Looper paramLooper)
  {
    super(paramLooper);
    parent = paramFindDataCallback;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    this.parent.findFragment.setLoadingVisible(true);
  }
}
