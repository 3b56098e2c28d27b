/*
 * Downloads a URL over HTTP straight into its final file under LoadFileUtil.saveDir. It reports
 * the start, each percentage change and the bytes read to the callback, then one onCompleted at
 * the end. Completion here also requires a 200 reply.
 */
package com.syrano.commom;

import com.syrano.base.LoadFileCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class ProgressFileDownloader implements Runnable
{
    final String url;
    final String fileName;
    final LoadFileCallBack callback;
    
    ProgressFileDownloader( String downloadUrl, String saveFileName, LoadFileCallBack cb )
    {
    	url = downloadUrl;
    	fileName = saveFileName;
    	callback = cb;
    }
    
    @Override
	public void run() {

    	
    	try {
			URL url = new URL( this.url );
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			conn.setRequestMethod("GET");
			// These timeouts are shorter than the other downloaders': 2 s to connect and 5 s
			// waiting for data.
			conn.setConnectTimeout(2000);	
			conn.setReadTimeout(5000);
			int length= conn.getContentLength();
			File file = new File( LoadFileUtil.saveDir, fileName );
			
			if(callback!=null)
				callback.onStart(length);
			
     	 	boolean completed = conn.getResponseCode() == 200;
     	 	if(completed){
     	 		InputStream in = conn.getInputStream();
     	 		if(in!=null){
	     	 		FileOutputStream out = new FileOutputStream(file);
	     	 		
	     	 		int total = 0;
	     	 		int oldProgress = 0;
	     	 		byte[] temp = new byte[512]; 
	     	 		int count = 0;
	     	 		while((count=in.read(temp))!=-1){
	     	 			total+=count;
	     	 			 // This is checked after each read; a lost Wi-Fi link deletes the partial
	     	 			 // file and sets completed to false.
	     	 			 if(!CommonUtil.isWifiConnected())
		        		 {
		        		 	file.delete();
		        		 	completed = false;
		            		 break;
		            	
		            	 }
	     	 			// For example, 256 of 1,024 bytes gives 25, and callbacks fire only when
	     	 			// this value changes.
	     	 			int progress = (int) (total/(float)length * 100 );
	     	 			if(oldProgress != progress)
	     	 			{
	     	 				if(callback!=null) {
	     	 					callback.onProgress(progress);
	     	 					callback.onBytesRead(total);
	     	 				}
	     	 			}
	     	 			
	     	 			oldProgress = progress;
	     	 			out.write(temp, 0, count);
	     	 		}
		     	 	out.close();
		     	 	out.flush();

     	 		}
	     	 	in.close();
     	 	}
 
     	 	// a download that did not finish is reported with a null file
     	 	if(callback!=null)
     	 		callback.onCompleted(completed ? file : null, fileName, LoadFileUtil.saveDir);
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
			if(callback!=null)
				callback.onCompleted(null, fileName, LoadFileUtil.saveDir);
		} catch (IOException e) {
			// Unlike the Wi-Fi case, an I/O error leaves whatever was written in place.
			e.printStackTrace();
			if(callback!=null)
				callback.onCompleted(null, fileName, LoadFileUtil.saveDir);
		}		
		
	}
    
    
}
