package com.syrano.commom;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("HandlerLeak")
public class SavePasswordThread extends Thread {
	
	public SavePasswordThread() {
		
	}
	
    volatile Handler handler;
    List<String[]> pendingRequests = Collections.synchronizedList(new ArrayList<String[]>());

    public void enqueueSave(String baseUrl, String ... params) {
        // queue the api method followed by its parameters; before run() has a handler, run()
        // itself asks for the queued work
        pendingRequests.add(new String[] {baseUrl});
        pendingRequests.add(params);
        if (handler != null)
            handler.sendEmptyMessage(2);
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new SaveHandler(this);
        handler.sendEmptyMessage(2);
        Looper.loop();
    }
    
    public static String THREAD_NAME = "SavePassWordThread";
}
