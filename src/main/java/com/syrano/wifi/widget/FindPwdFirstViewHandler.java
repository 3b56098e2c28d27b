/*
 * Handler bound to the looper of the thread that creates it, so FindPwdFirstView.refreshData runs
 * on that thread whenever a message with what 1 arrives.
 */
package com.syrano.wifi.widget;

import android.os.Handler;
import android.os.Message;

class FindPwdFirstViewHandler extends Handler {
	final FindPwdFirstView firstView;
	FindPwdFirstViewHandler(FindPwdFirstView firstView) {
		this.firstView = firstView;
	}
    @Override
    public void handleMessage(Message msg) {
        // Only message 1 refreshes firstView; every other what value is dropped.
        switch (msg.what) {
            case 1:
            	firstView.refreshData();
                break;

            default:
                break;
        }
    }
}
