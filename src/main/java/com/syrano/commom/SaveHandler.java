package com.syrano.commom;

import android.os.Handler;
import android.os.Message;

class SaveHandler extends Handler {
    
	final SavePasswordThread owner;
	
	SaveHandler ( SavePasswordThread thread ) {
		owner = thread;
	}
	
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
        	// send one queued request when the network is available
        	if(CommonUtil.hasExternalNet() && owner.pendingRequests.size() >= 2) {
                String[] apiParams = owner.pendingRequests.remove(0);
                String[] apiValues = owner.pendingRequests.remove(0);
                CommonUtil.sendApiRequest(null, false, 0L, apiParams[0], apiValues);
        	}
        	
            if (owner.pendingRequests.size() >= 2) {
                // if there are still requests left, send a message to this thread's handler to ask for more work.
            	Message m = owner.handler.obtainMessage();
                m.what = msg.what;
                owner.handler.sendMessage(m);
                try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
            }
        }
    }
    
}
