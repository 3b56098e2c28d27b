/*
 * Ends the guide on click: it stores "1" under SHOW_NUM_KEY, swaps the image to the default splash
 * on a fixed background colour, and asks a WelcomeActivity host to continue through openWifiFree.
 */
package com.syrano.wifi.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.syrano.commom.AppConstants;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.WelcomeActivity;

class GuideClickListener
  implements View.OnClickListener
{
  final GuideFragment fragment;
  final ImageView image;

  GuideClickListener(GuideFragment fragment, ImageView image)
  {
    this.fragment = fragment;
    this.image = image;
  }

  @Override
  public void onClick(View view)
  {
    CommonUtil.saveSharedPreference(AppConstants.SHOW_NUM_KEY, "1");
    this.image.setImageResource(R.drawable.splash_default);
    this.image.setBackgroundColor(Color.parseColor("#fbf9ef"));
    // instanceof is false for other hosts and for a null activity, so in those cases the call is
    // simply skipped.
    if ((this.fragment.getActivity() instanceof WelcomeActivity))
      ((WelcomeActivity)this.fragment.getActivity()).openWifiFree();
  }
}
