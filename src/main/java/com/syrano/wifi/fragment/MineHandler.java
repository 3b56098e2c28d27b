/*
 * Refreshes MineFragment's user info on message 0 or 1; message 0 first recolours the sign item,
 * and other codes are ignored.
 */
package com.syrano.wifi.fragment;

import android.os.Handler;
import android.os.Message;

class MineHandler extends Handler
{
  final MineFragment fragment;

  MineHandler(MineFragment fragment)
  {
    super();
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg)
  {
    if (msg.what == 0)
    {
      this.fragment.signItem.setTextColor(true);
      this.fragment.refreshUserInfo();
    }
    if (msg.what == 1)
      this.fragment.refreshUserInfo();
  }
}
