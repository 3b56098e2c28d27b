/*
 * Runs two repeating jobs on a two-thread scheduled pool. A ping asks the server for the remaining
 * free time every 60 seconds, starting 100 ms after scheduling, and a heartbeat draws down the
 * local free time every second, starting after one second. addHeartTask starts both and
 * removeHeartTask cancels them. shutdown ends the pool for good, after which addHeartTask can no
 * longer schedule.
 */
package com.syrano.commom;

import android.text.TextUtils;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartbeatScheduler {
    private ScheduledThreadPoolExecutor executor;
    private PingTask pingTask;
    private ScheduledFuture<?> pingFuture;
    private HeartbeatTask heartbeatTask;
    private ScheduledFuture<?> heartbeatFuture;
    public final String threadName = "HeartThread";

    public HeartbeatScheduler() {
        this.pingFuture = null;
        this.heartbeatFuture = null;
        this.executor = new ScheduledThreadPoolExecutor(2);
        this.pingTask = new PingTask();
        this.heartbeatTask = new HeartbeatTask();
    }

    public void addHeartTask() {
        // Clearing first keeps repeated calls from stacking a second pair of schedules on the
        // pool.
        this.removeHeartTask();
        this.pingTask = new PingTask();
        this.heartbeatTask = new HeartbeatTask();
        CommonUtil.logDebug("HeartThread", "=====addHeartTask=====");
        this.pingFuture = this.executor.scheduleAtFixedRate(this.pingTask, 100L, 60000L, TimeUnit.MILLISECONDS);
        this.heartbeatFuture = this.executor.scheduleAtFixedRate(this.heartbeatTask, 1000L, 1000L, TimeUnit.MILLISECONDS);
    }

    public void removeHeartTask() {
        CommonUtil.logDebug("HeartThread", "=====removeHeartTask=====");
        this.executor.remove(this.pingTask);
        this.executor.remove(this.heartbeatTask);
        if (this.pingFuture != null) {
            // cancel returns true only when it actually cancels, so the loop ends on the following
            // call; passing true interrupts a run in progress.
            while (this.pingFuture.cancel(true)) {
                this.pingFuture.cancel(true);
            }
        }
        if (this.heartbeatFuture != null) {
            while (this.heartbeatFuture.cancel(true)) {
                this.heartbeatFuture.cancel(true);
            }
            this.heartbeatFuture = null;
        }
    }

    /** The Wi-Fi connection is gone, so the free time stops counting. */
    public void onDisconnected() {
        this.removeHeartTask();
    }

    public void shutdown() {
        this.removeHeartTask();
        this.executor.shutdown();
        this.pingTask = null;
        this.heartbeatTask = null;
    }

    public class PingTask
    implements Runnable {
        @Override
        public void run() {
            // No request goes out while the token is empty; the reply is handled by
            // FreeTimeCallback.
            if (!TextUtils.isEmpty(UserInfoManager.getInstance().getToken())) {
                CommonUtil.sendApiRequest(new FreeTimeCallback(this), false, 0L, "WiFi.ping");
            }
        }
    }

    public class HeartbeatTask
    implements Runnable {
        @Override
        public void run() {
            UserInfoManager.getInstance().consumeFreeTime();
        }
    }
}
