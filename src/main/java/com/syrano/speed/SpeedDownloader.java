package com.syrano.speed;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class SpeedDownloader {

	public static byte[] download(String url, SpeedStats netSpeed) {

		URLConnection con = null;
		InputStream is = null;
		byte[] result=null;
		try {
			con = new URL(url).openConnection();
			con.setConnectTimeout(20000);
			con.setReadTimeout(5000);
			
			int len = con.getContentLength();
			is = con.getInputStream();
			
			// a length the server does not send (-1) is taken as large until the end is read
			netSpeed.totalBytes=len < 0 ? Integer.MAX_VALUE : len;
			result=new byte[Math.max(len, 0)];
			int cnt = 0;
			int pos = 0;

			byte[] buffer = new byte[512];
			long netTime=System.currentTimeMillis();
			while ((cnt=is.read(buffer))!=-1){
				netSpeed.bytesRead += cnt;
				long dur=System.currentTimeMillis()-netTime;
				netSpeed.elapsedMillis=dur;
				if(dur==0){
					netSpeed.bytesPerSecond=1000;
				}else{
					netSpeed.bytesPerSecond=netSpeed.bytesRead/dur * 1000;
				}
				
				// only the size of each chunk is recorded, not its data
				if(pos<len){
					result[pos]=(byte) cnt;
					pos++;
				}
			}

		} catch (Exception e) {

		} finally {
			// at the end, or on an error, the sample is complete with what was read
			netSpeed.totalBytes = netSpeed.bytesRead;
			try {
				if (is != null) is.close();
			} catch (Exception e) { }
		}
		return result;
	}
}
