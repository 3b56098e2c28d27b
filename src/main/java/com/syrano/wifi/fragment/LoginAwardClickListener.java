/*
 * On a click from a logged-in user, asks the server for the login award. The reply goes to
 * LoginAwardCallback, which reaches MineFragment through this listener's fragment field.
 */
package com.syrano.wifi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.activity.account.AccountLoginActivity;

class LoginAwardClickListener
  implements View.OnClickListener
{
  final MineFragment fragment;

  LoginAwardClickListener(MineFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    // Logged-out users get a long toast and the login screen, and no request is sent.
    if (!CommonUtil.isLoggedIn())
    {
      Toast.makeText(this.fragment.getActivity(), "请先登录", Toast.LENGTH_LONG).show();
      Intent intent = new Intent();
      intent.setClass(this.fragment.getActivity(), AccountLoginActivity.class);
      this.fragment.startActivity(intent);
    }
    else
    {
      // The request names the API method User.getLoginAward, and this listener is handed to the
      // callback as its link back to the fragment.
      CommonUtil.sendApiRequest(new LoginAwardCallback(this), true, 0L, "User.getLoginAward");
    }
  }
}
