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

  FindRetryHandler(FindDataCallback parent, Looper looper)
  {
    super(looper);
    this.parent = parent;
  }

  @Override
  public void handleMessage(Message msg)
  {
    this.parent.findFragment.setLoadingVisible(true);
  }
}
