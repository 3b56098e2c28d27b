/*
 * Measures download speed with three threads that each fetch the same test file through
 * SpeedDownloader into their own SpeedStats, while a monitor thread polls those stats. About every
 * 800 ms the monitor sums bytes read and expected totals, then posts message 1 to a
 * SpeedMonitorHandler, which updates currentSpeed and averageSpeed. When the loop ends with
 * everything read, or after about 10 seconds, it posts message 0, and the handler reports
 * averageSpeed to the caller's handler. Setting stopRequested ends polling without message 0
 * unless one of those conditions also holds.
 */
package com.syrano.speed;

import android.os.Handler;
import android.util.Log;

import com.syrano.commom.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SpeedMonitor {

    private final int sampleLimit = 1;
    private final int sampleIndex = 0;
    long sampleSum = 0;
    List<Long> samples = new ArrayList<Long>();
    Handler callbackHandler;
    public boolean stopRequested = false;
    protected static final String TAG = "WifiSpeedTest";
    private MonitorThread monitorThread;
    private DownloadThread[] downloadThreads = new DownloadThread[3];
    private long maxElapsed;
    private long bytesRead = 0;
    /**
     * Starts at 1024 so the loop's first test passes while bytesRead is still 0.
     */
    private long bytesTotal = 1024;
    boolean running = false;

    /**
     * One SpeedStats per download thread, indexes 0 to 2; start recreates them, and
     * SpeedMonitorHandler reads their bytesPerSecond.
     */
    SpeedStats[] speedStats = new SpeedStats[3];
    SpeedStats totalStats = new SpeedStats();

    private Handler handler = new SpeedMonitorHandler(this);

    public long peakSpeed;
    public long averageSpeed;
    public long currentSpeed;

    public SpeedMonitor(Handler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    public void start() {
        running = true;
        for (int i = 0; i < 3; i++) {
            speedStats[i] = new SpeedStats();
            downloadThreads[i] = new DownloadThread(i);
            downloadThreads[i].start();
        }
        monitorThread = new MonitorThread();
        monitorThread.start();
    }

    public boolean isRunning() {
        return running;
    }

    class MonitorThread extends Thread {
        public void run() {
            maxElapsed = 0;
            long downloadTime = 0, timestamp = System.currentTimeMillis();
            CommonUtil.logDebug("===", "==netWorkSpeedInfo==" + totalStats);

            // Polling stops when summed reads reach summed totals, when stopRequested is set, or
            // when either the largest per-thread elapsed time or the monitor's own running time
            // reaches 10000 ms.
            while (bytesRead < bytesTotal && !stopRequested && maxElapsed < 10000
                    && downloadTime < 10000) {

                downloadTime = System.currentTimeMillis() - timestamp;

                // Sums restart on each pass, and a thread that has not yet learned its length
                // contributes the SpeedStats default of 10240. Example: totals 4000 each and reads
                // 4000, 4000 and 2500 give 10500 of 12000, so polling continues.
                bytesRead = 0;
                maxElapsed = speedStats[0].elapsedMillis;
                long size = 0;
                for (int i = 0; i < 3; i++) {
                    bytesRead += speedStats[i].bytesRead;
                    size += speedStats[i].totalBytes;
                    if (speedStats[i].elapsedMillis > maxElapsed) {
                        maxElapsed = speedStats[i].elapsedMillis;
                    }
                }
                bytesTotal = size;

                try {
                    sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                handler.sendEmptyMessage(1);
            }
            // Completion is also reported when a time limit ended polling with data still
            // outstanding.
            if (bytesRead == bytesTotal || maxElapsed > 10000 || downloadTime >= 10000) {

                handler.sendEmptyMessage(0);
                bytesRead=0;
            }
        }
    }

    class DownloadThread extends Thread {
        private int index;

        public DownloadThread(int index) {
            this.index = index;
        }

        public void run() {
            Log.i("开始222", "**********开始  ReadFile*******");
            // Each thread downloads the same fixed test URL into its own speedStats slot and
            // ignores the returned array.
            SpeedDownloader.download("http://cdn.wifi-speed.example/app/speedtest.txt", speedStats[index]);
        }
    }

}
