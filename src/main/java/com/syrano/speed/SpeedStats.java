/*
 * Per-download counters written by SpeedDownloader and read by the speed monitor; totalBytes
 * starts at 10240.
 */
package com.syrano.speed;

public class SpeedStats {
	public long bytesPerSecond=0;
	public long bytesRead=0;
	public long totalBytes=10*1024;
	public int percent=0;
	public int status=0;
	public long elapsedMillis=0;

}
