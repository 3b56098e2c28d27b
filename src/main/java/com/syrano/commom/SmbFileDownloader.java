/*
 * Copies a file from an SMB share, using jcifs, into LoadFileUtil.downloadDir under the remote
 * file's own name, logging transfer speed as it goes. It runs with no callback and errors are only
 * printed; an I/O error also removes the local file.
 */
package com.syrano.commom;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;

import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileInputStream;

final class SmbFileDownloader implements Runnable
{
    final String url;
    
    SmbFileDownloader( String downloadUrl)
    {
    	url = downloadUrl;
    }
    
    @Override
	public void run() {

    	
		long startsms = System.currentTimeMillis();
        InputStream in = null;
        OutputStream out = null;
        File f = null;
        
         try
        {
            // get input stream
            SmbFile file = new SmbFile(url);
            int length= file.getContentLength();
            String name = file.getName();
            
             // There is no temporary name: the local file gets the remote name directly and
             // overwrites any file already there.
             f = new File( LoadFileUtil.downloadDir, name );
             
             in = new BufferedInputStream(new SmbFileInputStream(file));
            out = new BufferedOutputStream(new FileOutputStream(f));
            byte[] buffer = new byte[1024];
             
            int c;
            int count = 0;
            int oldProgress = 0;
            
            int speedTest = 0; // every 100 reads, log the speed
            
            while ((c = in.read(buffer)) != -1) {
                count+=c;
                
                speedTest++;
                if(speedTest >= 100)
                {
                	long currentsms = System.currentTimeMillis();
                	// count is cumulative, so this is the average since the start in bytes per
                	// millisecond, roughly KB per second. For example, 204,800 bytes after 200 ms
                	// logs 1024.
                	CommonUtil.logDebug(LoadFileUtil.TAG, "=SMB==speed===" + count / (currentsms - startsms));
                	speedTest = 0;
                }
                
                
				int progress = (int) (count/(float)length * 100 );
				if(oldProgress != progress)
				{
					
				}
				
				oldProgress = progress;
				 out.write(buffer, 0, c);
            }
            
            // These three summaries run only when the copy ends without an exception.
            CommonUtil.logDebug(LoadFileUtil.TAG, "==SMB==end=speed===" + count / (System.currentTimeMillis() - startsms));
            CommonUtil.logDebug(LoadFileUtil.TAG, "==SMB==end=time===" + (System.currentTimeMillis() - startsms));
            CommonUtil.logDebug(LoadFileUtil.TAG, "==SMB==end=count===" + count);
             
        } catch ( MalformedURLException e ){
            // A malformed URL fails before any local file is created, so there is nothing to
            // delete.
            e.printStackTrace();
        } catch ( IOException ioe ) {
            ioe.printStackTrace();
            // a download cut short leaves no file under the final name
            if (f != null)
                f.delete();
        } finally {
            // Closing out flushes its buffered bytes to the file; each stream is closed only if it
            // was opened.
            try {
                if (out != null)
                    out.close();
                if (in != null)
                    in.close();
            } catch ( IOException ioe ) {
                ioe.printStackTrace();
            }
        }

	}
    
    
}
