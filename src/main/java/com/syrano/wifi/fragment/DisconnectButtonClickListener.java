package com.syrano.wifi.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.activity.WebViewActivity;
import com.syrano.wifi.activity.account.AccountLoginActivity;

/**
 * The overlay's button as updateButtons labels it: log in (result 100), exchange for free time, or
 * verify another network in its portal page.
 */
class DisconnectButtonClickListener implements View.OnClickListener {
    final DisconnectFragment fragment;

    DisconnectButtonClickListener(DisconnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.isExternalNet) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://wifi-portal.example/"));
            fragment.startActivity(intent);
        } else if (!CommonUtil.isLoggedIn()) {
            fragment.startActivityForResult(new Intent(fragment.getActivity(),
                    AccountLoginActivity.class), 100);
        } else if (UserInfoManager.getInstance().getFreeTime() <= 0) {
            Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
            intent.putExtra("url", CommonUtil.buildTokenUrl("Market.exchange"));
            fragment.startActivity(intent);
        }
    }
}
