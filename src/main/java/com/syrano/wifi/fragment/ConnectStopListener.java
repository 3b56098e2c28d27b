package com.syrano.wifi.fragment;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * Turns Wi-Fi on, hides the open-Wi-Fi layout (8 = GONE), shows the list (0 = VISIBLE) and posts
 * message 2 to stateHandler.
 */
class ConnectStopListener
  implements View.OnClickListener
{
  final ConnectFragment fragment;

  ConnectStopListener(ConnectFragment paramConnectFragment)
  {
    fragment = paramConnectFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    this.fragment.wifiAdmin.enableWifi();
    this.fragment.openWifiLayout.setVisibility(8);
    this.fragment.listView.setVisibility(0);
    this.fragment.stateHandler.sendEmptyMessage(2);
    MobclickAgent.onEvent(this.fragment.getActivity(), "10005");
  }
}
