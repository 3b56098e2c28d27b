/*
 * Click handler that opens WebViewActivity with AppConstants.AGREEMENT_URL as the url extra.
 */
package com.syrano.wifi.activity.account;

import android.content.Intent;
import android.view.View;

import com.syrano.commom.AppConstants;
import com.syrano.wifi.activity.WebViewActivity;

class RegisterAgreementListener implements View.OnClickListener {
    final AccountRegisterActivity activity;

    RegisterAgreementListener(AccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The target class is set against the application context, while startActivity is still
        // called on the activity.
        intent.setClass(this.activity.getApplication(), WebViewActivity.class);
        intent.putExtra("url", AppConstants.AGREEMENT_URL);
        this.activity.startActivity(intent);
    }
}
