/*
 * Fetches a URL over HTTP into a temporary file under LoadFileUtil.saveDir, then renames it to the
 * final name. The callback gets onStart with the reported length, then onProgress and onBytesRead
 * whenever the percentage changes. It gets one onCompleted when the run ends normally or with a
 * URL or I/O error. Losing Wi-Fi mid-transfer deletes the partial file.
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

final class HttpFileDownloader implements Runnable
{
    final String url;
    /**
     * Temporary name written during the transfer; newFileName is the name the file takes
     * afterwards.
     */
    final String fileName;
    final LoadFileCallBack callback;
    final String newFileName;
    
    HttpFileDownloader( String downloadUrl, String saveFileName, LoadFileCallBack cb, String newSaveFileName )
    {
    	url = downloadUrl;
    	fileName = saveFileName;
    	callback = cb;
    	newFileName = newSaveFileName;
    }
    
    @Override
	public void run() {

    	
    	try {
			URL url = new URL( this.url );
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(1000);	
			conn.setReadTimeout(50000);
	 		
			// This is -1 when the server sends no length, which makes the computed percentage
			// negative.
			int length= conn.getContentLength();
			File file = new File( LoadFileUtil.saveDir, fileName );
			if(callback!=null)
				callback.onStart(length);
			
			boolean completed = true;
     	 	if(conn.getResponseCode() == 200){
     	 		InputStream in = conn.getInputStream();
     	 		if(in!=null){
	     	 		FileOutputStream out = new FileOutputStream(file);
	     	 		
	     	 		int total = 0;
	     	 		int oldProgress = 0;
	     	 		byte[] temp = new byte[512]; 
	     	 		int count = 0;
	     	 		while((count=in.read(temp))!=-1){
	     	 			total+=count;
	     	 			// Wi-Fi is checked after every read, so moving to another network deletes
	     	 			// the partial file and stops the loop.
	     	 			if(!CommonUtil.isWifiConnected()) {
	     	 				file.delete();
	        			 	completed = false;
	            			break;
	     	 			}
	        			 
	     	 			// For example, 5,120 of 10,240 bytes gives 50. Callbacks fire only when
	     	 			// this whole-number value changes, not on every 512-byte read.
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
     	 	
     	 	if (!completed)
     	 		CommonUtil.postTextMessage("请连接WIFI后再次加载");	
     	 	
     	 	//下载成功重命名
     	 	// an unfinished download (no 200, Wi-Fi lost) or a failed rename is reported with a null file
     	 	if(callback != null) {
     	 		File saved = new File( LoadFileUtil.saveDir, newFileName );
     	 		if (completed && file.renameTo(saved))
     	 			callback.onCompleted(saved, newFileName, LoadFileUtil.saveDir);
     	 		else
     	 			callback.onCompleted(null, newFileName, LoadFileUtil.saveDir);
     	 	}
	 		
		} catch (MalformedURLException e) {
			e.printStackTrace();
			if (callback != null)
				callback.onCompleted(null, newFileName, LoadFileUtil.saveDir);
		} catch (IOException e) {
			e.printStackTrace();
			// The temporary file is removed so a failed transfer leaves nothing partial under that
			// name.
			new File( LoadFileUtil.saveDir, fileName ).delete();
			if (callback != null)
				callback.onCompleted(null, newFileName, LoadFileUtil.saveDir);
		}		
		
	}
    
    
}
