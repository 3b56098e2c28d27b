/*
 * A click listener that keeps only the MineFragment reference and ignores which view was clicked.
 */
package com.syrano.wifi.fragment;

import android.view.View;

/**
 * Delegates to MineFragment.showProfileOrLogin.
 */
class MineAccountClickListener
  implements View.OnClickListener
{
  final MineFragment fragment;

  MineAccountClickListener(MineFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.showProfileOrLogin();
  }
}
