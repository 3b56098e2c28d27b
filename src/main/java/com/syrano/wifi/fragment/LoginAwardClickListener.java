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

  LoginAwardClickListener(MineFragment paramMineFragment)
  {
    fragment = paramMineFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    // Logged-out users get a long toast (1 = LENGTH_LONG) and the login screen, and no request is
    // sent.
    if (!CommonUtil.isLoggedIn())
    {
      Toast.makeText(this.fragment.getActivity(), "请先登录", 1).show();
      Intent localIntent = new Intent();
      localIntent.setClass(this.fragment.getActivity(), AccountLoginActivity.class);
      this.fragment.startActivity(localIntent);
    }
    else
    {
      // The response is handled by LoginAwardCallback through this listener's fragment.
      CommonUtil.sendApiRequest(new LoginAwardCallback(this), true, 0L, "User.getLoginAward", new String[0]);
    }
  }
}
