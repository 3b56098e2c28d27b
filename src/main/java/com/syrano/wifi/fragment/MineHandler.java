package com.syrano.wifi.fragment;

import android.os.Handler;
import android.os.Message;

class MineHandler extends Handler
{
  final MineFragment fragment;

  MineHandler(MineFragment paramMineFragment)
  {
    super();
    fragment = paramMineFragment;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    // Separate checks rather than else-if: 0 also recolours signItem, while 1 only refreshes.
    if (paramMessage.what == 0)
    {
      this.fragment.signItem.setTextColor(true);
      this.fragment.refreshUserInfo();
    }
    if (paramMessage.what == 1)
      this.fragment.refreshUserInfo();
  }
}
