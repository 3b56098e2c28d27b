/*
 * Handles the login-award response: a non-null result is stored through UserInfoManager, then
 * message 0 goes to the MineFragment's handler and an analytics event is logged; a null response
 * does nothing.
 */
package com.syrano.wifi.fragment;

import com.syrano.base.HttpCallBack;
import com.syrano.commom.UserInfoManager;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

class LoginAwardCallback
  implements HttpCallBack
{
  final LoginAwardClickListener listener;

  LoginAwardCallback(LoginAwardClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void onResponse(JSONObject json, String method)
  {
    if (json != null)
    {
      UserInfoManager.getInstance().updateLoginAward(json);
      this.listener.fragment.handler.sendEmptyMessage(0);
      MobclickAgent.onEvent(this.listener.fragment.getActivity(), "10041");
    }
  }
}
