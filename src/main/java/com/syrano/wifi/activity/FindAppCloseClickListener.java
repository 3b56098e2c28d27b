/*
 * Close-button handler that simply finishes FindAppActivity.
 */
package com.syrano.wifi.activity;

import android.view.View;

class FindAppCloseClickListener implements View.OnClickListener {
    final FindAppActivity activity;

    FindAppCloseClickListener(FindAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
