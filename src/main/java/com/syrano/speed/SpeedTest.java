/*
 * Deletes earlier test files, resets the shared static counters and starts three asynchronous
 * downloads of one test file through LoadFileUtil, each with its own SpeedTestCallback. The
 * callbacks update the static fields here, and the third completion sends the speed to the
 * handler.
 */
package com.syrano.speed;

import android.os.Handler;

import com.syrano.commom.CommonUtil;
import com.syrano.commom.LoadFileUtil;

import java.io.File;

public class SpeedTest {

    private static final String TAG = "SpeedNetworkUtils";
    private static final int TEST_FILE_COUNT = 3;

    static long totalLength = 0, downloadedBytes = 1024;
    static boolean running = false;
    static int completedCount = 0;
    static long startTime = 0;

    public static void start(Handler handler) {
        running = true;
        for (int i = 0; i < TEST_FILE_COUNT; i++) {
            File testFile = new File(CommonUtil.getApkDir(), "testLoad_" + i);
            if (testFile != null) {
                testFile.delete();
            }
        }
        // Counters are reset before any download starts, so this run's callbacks begin from zero.
        downloadedBytes = 0;
        totalLength = 0;
        completedCount = 0;
        startTime = System.currentTimeMillis();
        CommonUtil.logDebug(TAG, "=========startSpeedTest=========");
        for (int i = 0; i < TEST_FILE_COUNT; i++) {
            LoadFileUtil.downloadFileAsync(new SpeedTestCallback(handler),
                    "http://cdn.wifi-speed.example/app/speedtest.txt", "testLoad_" + i);
        }
    }

    public static boolean isRunning() {
        return running;
    }

}
