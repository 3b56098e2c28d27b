package com.syrano.wifi.fragment;

import android.view.View;

/**
 * Delegates to MineFragment.showProfileOrLogin.
 */
class MineActionClickListener
  implements View.OnClickListener
{
  final MineFragment fragment;

  MineActionClickListener(MineFragment paramMineFragment)
  {
    fragment = paramMineFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    this.fragment.showProfileOrLogin();
  }
}
