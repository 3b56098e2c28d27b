package com.syrano.wifi.fragment;

import android.content.Intent;
import android.view.View;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.activity.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

class ExchangeClickListener
  implements View.OnClickListener
{
  final MineFragment fragment;

  ExchangeClickListener(MineFragment paramMineFragment)
  {
    fragment = paramMineFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.fragment.getActivity(), WebViewActivity.class);
    // Opens a WebView on a token URL built for "Market.exchange" with no extra parameters.
    localIntent.putExtra("url", CommonUtil.buildTokenUrl("Market.exchange", new String[0]));
    this.fragment.startActivity(localIntent);
    MobclickAgent.onEvent(this.fragment.getActivity(), "10043");
  }
}
