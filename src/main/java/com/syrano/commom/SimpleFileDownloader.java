/*
 * Downloads a URL over HTTP into a temporary file under LoadFileUtil.saveDir with no callback,
 * then renames it to its final name. Errors are only printed, so the caller never learns the
 * outcome.
 */
package com.syrano.commom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class SimpleFileDownloader implements Runnable
{
    final String url;
    final String tempFileName;
    final String finalFileName;
    
    SimpleFileDownloader( String downloadUrl, String tempSaveFileName, String saveFileName )
    {
    	url = downloadUrl;
    	tempFileName = tempSaveFileName;
    	finalFileName = saveFileName;
    }
    
    @Override
	public void run() {

    	
    	try {
			URL url = new URL( this.url );
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(1000);	
			conn.setReadTimeout(50000);
	 		 
			File file = new File( LoadFileUtil.saveDir, tempFileName );
			
			// This stays true for a non-200 reply too; the rename then finds no file, and its
			// false result is ignored.
			boolean completed = true;
     	 	if(conn.getResponseCode() == 200){
     	 		InputStream in = conn.getInputStream();
     	 		if(in!=null){
	     	 		FileOutputStream out = new FileOutputStream(file);
	     	 		
	     	 		byte[] temp = new byte[512]; 
	     	 		int count = 0;
	     	 		while((count=in.read(temp))!=-1){
	        			 // Wi-Fi is checked on every read; losing it deletes the partial file and
	        			 // skips the rename.
	        			 if(!CommonUtil.isWifiConnected())
	        			 {
	        			 	file.delete();
	        			 	completed = false;
	            			break;
	            		 }
	     	 			out.write(temp, 0, count);
	     	 		}
		     	 	out.close();
		     	 	out.flush();

     	 		}
	     	 	in.close();
     	 	}
     	 	
     	 	// rename file;
     	 	if(completed)
     	 	{
     	 		file.renameTo(new File( LoadFileUtil.saveDir, finalFileName ));
     	 	}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// An I/O error leaves the partial temporary file in place.
			e.printStackTrace();
		}		
		
	}
    
    
}
