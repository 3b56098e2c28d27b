package com.syrano.wifi.fragment;

import com.syrano.base.HttpCallBack;
import com.syrano.commom.UserInfoManager;

import org.json.JSONObject;

class MineInfoCallback
  implements HttpCallBack
{
  final MineFragment fragment;

  MineInfoCallback(MineFragment paramMineFragment)
  {
    fragment = paramMineFragment;
  }

  @Override
  public void onResponse(JSONObject paramJSONObject, String paramString)
  {
    // A null response is ignored. Otherwise user info is stored before message 1 triggers a
    // refresh.
    if (paramJSONObject != null)
    {
      UserInfoManager.getInstance().updateUserInfo(paramJSONObject);
      this.fragment.handler.sendEmptyMessage(1);
    }
  }
}
