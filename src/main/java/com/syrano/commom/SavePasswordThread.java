package com.syrano.commom;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class SavePasswordThread extends Thread {
	
	public SavePasswordThread() {
		
	}
	
    Handler handler;
    List<String[]> pendingRequests = new ArrayList<String[]>();

    public void enqueueSave(String baseUrl, String ... params) {
        // queue the api method followed by its parameters
        pendingRequests.add(new String[] {baseUrl});
        pendingRequests.add(params);
        handler.sendEmptyMessage(2);
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new SaveHandler(this);
        Looper.loop();
    }
    
    public static String THREAD_NAME = "SavePassWordThread";
}
