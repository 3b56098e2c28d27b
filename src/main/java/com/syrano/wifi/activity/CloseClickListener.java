/*
 * Closes the web view screen by finishing its WebViewActivity whenever the close control is
 * clicked.
 */
package com.syrano.wifi.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    CloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
