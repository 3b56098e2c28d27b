/*
 * A click listener tied to one MineFragment. Each click starts WebViewActivity with a "url" extra,
 * using the fragment's activity as context. It then logs analytics event "10042" through
 * MobclickAgent.
 */
package com.syrano.wifi.fragment;

import android.content.Intent;
import android.view.View;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.activity.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

class LotteryClickListener
  implements View.OnClickListener
{
  final MineFragment fragment;

  LotteryClickListener(MineFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(this.fragment.getActivity(), WebViewActivity.class);
    // Opens a WebView on a token URL built for "Lottery.run" with no extra parameters.
    intent.putExtra("url", CommonUtil.buildTokenUrl("Lottery.run"));
    this.fragment.startActivity(intent);
    // The event is recorded after startActivity, so it is skipped if the launch call throws.
    MobclickAgent.onEvent(this.fragment.getActivity(), "10042");
  }
}
