/*
 * A listener holding one MineFragment. Each click builds an explicit intent with no extras, using
 * the fragment's activity as context.
 */
package com.syrano.wifi.fragment;

import android.content.Intent;
import android.view.View;

import com.syrano.wifi.activity.DownloadListActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Opens the download list and records an analytics event.
 */
class MineDownloadClickListener
  implements View.OnClickListener
{
  final MineFragment fragment;

  MineDownloadClickListener(MineFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(this.fragment.getActivity(), DownloadListActivity.class);
    // It is started through the fragment rather than the activity, and event "10046" is logged
    // only after this call returns.
    this.fragment.startActivity(intent);
    MobclickAgent.onEvent(this.fragment.getActivity(), "10046");
  }
}
