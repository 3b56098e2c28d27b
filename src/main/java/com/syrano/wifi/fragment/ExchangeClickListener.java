/*
 * A click listener tied to one MineFragment. Each click builds an explicit intent for
 * WebViewActivity, using the fragment's activity as its context, and starts it from the fragment.
 * It then records analytics event "10043" through MobclickAgent.
 */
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

  ExchangeClickListener(MineFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(this.fragment.getActivity(), WebViewActivity.class);
    // Opens a WebView on a token URL built for "Market.exchange" with no extra parameters.
    intent.putExtra("url", CommonUtil.buildTokenUrl("Market.exchange"));
    this.fragment.startActivity(intent);
    // This runs after startActivity, so the event is recorded only when the launch call did not
    // throw.
    MobclickAgent.onEvent(this.fragment.getActivity(), "10043");
  }
}
