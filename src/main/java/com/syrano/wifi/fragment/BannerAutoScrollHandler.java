/*
 * Drives the find fragment's banner auto-scroll: message 0 moves the pager forward one page with
 * animation, message 1 only restarts the timer, and both post message 0 again after 3 seconds
 * while isVisible is true and isActive is false.
 */
package com.syrano.wifi.fragment;

import android.os.Handler;
import android.os.Message;

class BannerAutoScrollHandler extends Handler
{
  final FindFragment fragment;

  BannerAutoScrollHandler(FindFragment fragment)
  {
    super();
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 0:
      try
      {
        // Exceptions from the pager are swallowed, so the reschedule below still runs.
        this.fragment.spreadViewPager.setCurrentItem(1 + this.fragment.spreadViewPager.getCurrentItem(), true);
      }
      catch (Exception e)
      {
      }
      if ((this.fragment.isVisible) && (!this.fragment.isActive))
        sendEmptyMessageDelayed(0, 3000L);
      break;
    case 1:
      if ((this.fragment.isVisible) && (!this.fragment.isActive))
        sendEmptyMessageDelayed(0, 3000L);
      break;
    default:
      break;
    }
  }
}
