package com.syrano.wifi.fragment;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * Turns Wi-Fi on, hides the open-Wi-Fi layout, shows the list and posts message 2 to stateHandler.
 */
class ConnectStopListener
  implements View.OnClickListener
{
  final ConnectFragment fragment;

  ConnectStopListener(ConnectFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.wifiAdmin.enableWifi();
    this.fragment.openWifiLayout.setVisibility(View.GONE);
    this.fragment.listView.setVisibility(View.VISIBLE);
    this.fragment.stateHandler.sendEmptyMessage(2);
    MobclickAgent.onEvent(this.fragment.getActivity(), "10005");
  }
}
