package com.syrano.wifi.widget;

import android.os.Handler;
import android.os.Message;

class FirstViewHandler2 extends Handler {
	final FindPwdFirstView firstView;
	FirstViewHandler2(FindPwdFirstView firstView) {
		this.firstView = firstView;
	}
    @Override
    public void handleMessage(Message msg) {
        // Only message 1 refreshes firstView; every other what value is dropped.
        switch (msg.what) {
            case 1:
            	firstView.refreshDateInfo();
                break;

            default:
                break;
        }
    }
}
