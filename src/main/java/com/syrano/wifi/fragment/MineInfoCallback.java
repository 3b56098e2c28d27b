/*
 * Handles the user-info response: a non-null result goes to UserInfoManager, then message 1 goes
 * to MineFragment's handler for a refresh; a null response is ignored.
 */
package com.syrano.wifi.fragment;

import com.syrano.base.HttpCallBack;
import com.syrano.commom.UserInfoManager;

import org.json.JSONObject;

class MineInfoCallback
  implements HttpCallBack
{
  final MineFragment fragment;

  MineInfoCallback(MineFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(JSONObject json, String method)
  {
    if (json != null)
    {
      UserInfoManager.getInstance().updateUserInfo(json);
      this.fragment.handler.sendEmptyMessage(1);
    }
  }
}
