/*
 * Tests the download manager end to end against the portal replacement: a bridge download ending
 * at the installer, tasks restored from download.db at the app's start, and state rules. setUp
 * clears the manager's static singleton before each test, so getInstance rebuilds it from the
 * database. waitFor runs the main looper between polls, so callbacks posted there happen while
 * worker threads download.
 */
package com.syrano.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.syrano.base.BaseActivity;
import com.syrano.base.JavaScriptObject;
import com.syrano.base.SpreadAppInfo;
import com.syrano.commom.LoadFileUtil;
import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.activity.UILApplication;
import com.syrano.wifi.activity.WifiFreeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class DownloadManagerTest {
    /**
     * task() appends a name and ".apk" to this prefix.
     */
    public static final String APK = "http://media.wifi-portal.example/apk/com.example.portal.";

    @Before
    public void setUp() throws Exception {
        restartProcess();
    }

    /** As in a new process: the manager is made again, from the database. */
    public static void restartProcess() throws Exception {
        // With "instance" set to null by reflection, the next getInstance call builds a fresh
        // manager.
        Field instance = DownloadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A web page's bridge downloads an app to the installer; asked again, it goes straight there. */
    @Test
    public void bridgeDownloadEndsInInstaller() throws Exception {
        final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        String url = APK + "ledger.apk";
        new JavaScriptObject(activity, null).download("1", "记账本", url, null);

        // The install intent is the last step; waitFor returns it once the shadow reports a
        // started activity.
        Intent install = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        DownloadTask row = new DownloadDbHelper(activity, "download.db").queryTaskByUrl(url);
        assertEquals(DownloadState.FINISHED, row.getState());
        // The stored row matches the file: its total size is the file's length, and path plus file
        // name give the installer's path.
        assertEquals(apk.length(), row.getTotalSize());
        assertEquals(apk.getPath(), row.getFilePath() + row.getFileName());
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are keyed by the url's hash code; the last one reads 下载完成 at 100 percent.
        Notification note = shadowOf(nm).getNotification(url.hashCode());
        assertEquals("下载完成", note.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(100, note.extras.getInt(Notification.EXTRA_PROGRESS));

        // A second request for the finished url goes straight to the installer with the same file.
        new JavaScriptObject(activity, null).download("1", "记账本", url, null);
        assertEquals(install.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    /** At the app's start the stored tasks come back; the one that was running goes on to the end. */
    @Test
    public void restoreAfterRestart() throws Exception {
        UILApplication app = UILApplication.getInstance();
        DownloadDbHelper db = new DownloadDbHelper(app, "download.db");
        DownloadTask done = task("weather", DownloadState.FINISHED, db);
        // An empty file is created so this finished task has its file; stateRules shows that a
        // finished task without one is fetched again.
        new FileOutputStream(done.getFilePath() + done.getFileName()).close();
        DownloadTask running = task("torch", DownloadState.DOWNLOADING, db);
        DownloadTask paused = task("files", DownloadState.PAUSE, db);

        // One second of looper time after the activity starts gives the restore time to finish.
        Robolectric.buildActivity(WifiFreeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<DownloadTask> tasks = DownloadManager.getInstance().getDownloadTasks();
        // Inserted as finished, running, paused, the tasks come back running, paused, finished.
        assertEquals(Arrays.asList(running.getUrl(), paused.getUrl(), done.getUrl()),
                Arrays.asList(tasks.get(0).getUrl(), tasks.get(1).getUrl(), tasks.get(2).getUrl()));
        // The running task reaches FINISHED with a non-empty file, while the paused one stays
        // paused.
        waitFor(() -> db.queryTaskByUrl(running.getUrl()).getState() == DownloadState.FINISHED);
        assertTrue(new File(running.getFilePath() + running.getFileName()).length() > 0);
        assertEquals(DownloadState.PAUSE, tasks.get(1).getState());
        assertEquals(1, tasks.get(2).getType());
    }

    /** Rules the jobs rest on: failures, a finished task without its file, the stored order, big files. */
    @Test
    public void stateRules() throws Exception {
        DownloadManager manager = DownloadManager.getInstance();
        DownloadDbHelper db = new DownloadDbHelper(UILApplication.getInstance(), "download.db");
        // The portal has no file at this url, so the task's row must end FAILED.
        DownloadTask missing = new DownloadTask(APK + "none.apk", "none.apk", "none", null, "none", null);
        manager.startDownload(missing);
        waitFor(() -> db.queryTaskByUrl(missing.getUrl()).getState() == DownloadState.FAILED);
        // an https link is taken like an http one
        SpreadAppInfo secure = new SpreadAppInfo();
        secure.setApkUrl("https://media.wifi-portal.example/apk/none.apk");
        // A dynamic proxy whose every method returns null serves as a listener that ignores
        // callbacks.
        LoadFileUtil.downloadApp(secure, 2, (DownloadListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {DownloadListener.class}, (proxy, method, args) -> null));
        assertNotNull(manager.getTask(secure.getApkUrl()));

        DownloadTask gone = task("blocks", DownloadState.FINISHED, db);
        new File(gone.getFilePath() + gone.getFileName()).delete();
        manager.resumeDownload(gone);
        waitFor(() -> db.queryTaskByUrl(gone.getUrl()).getState() == DownloadState.FINISHED
                && new File(gone.getFilePath() + gone.getFileName()).length() > 0);

        // A separate database, so the order checks see only these six rows.
        DownloadDbHelper rows = new DownloadDbHelper(UILApplication.getInstance(), "rules.db");
        DownloadState[] states = {DownloadState.PAUSE, DownloadState.DOWNLOADING, DownloadState.FINISHED,
                DownloadState.DOWNLOADING, DownloadState.FAILED, DownloadState.FINISHED};
        for (int i = 0; i < states.length; i++) {
            // Titles are the state's first letter plus position: PAUSE gives P1, DOWNLOADING D2,
            // FINISHED F3, and so on.
            task(states[i].name().charAt(0) + "" + (i + 1), states[i], rows);
        }
        // Unfinished rows come downloading first, then failed, then paused, each group in insert
        // order; finished rows come newest insert first.
        assertEquals(Arrays.asList("D2", "D4", "F5", "P1"), titles(rows.queryUnfinishedTasks()));
        assertEquals(Arrays.asList("F6", "F3"), titles(rows.queryFinishedTasks()));

        DownloadTask big = task("racer", DownloadState.DOWNLOADING, db);
        // 30,000,000 of 40,000,000 bytes is 75 percent; 30,000,000 × 100 already exceeds int's
        // maximum of 2,147,483,647, so 75 shows the percentage is computed without that overflow.
        new DownloadNotifier(big).onProgress(30000000, 40000000, 0);
        NotificationManager nm = (NotificationManager) UILApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(75, shadowOf(nm).getNotification(big.getUrl().hashCode()).extras.getInt(Notification.EXTRA_PROGRESS));
    }

    private static List<String> titles(List<DownloadTask> tasks) {
        List<String> titles = new java.util.ArrayList<String>();
        for (DownloadTask task : tasks) {
            titles.add(task.getTitle());
        }
        return titles;
    }

    private static DownloadTask task(String name, DownloadState state, DownloadDbHelper db) {
        DownloadTask task = new DownloadTask(APK + name + ".apk", name + ".apk", name, null, "com.example.portal." + name, null);
        task.setState(state);
        db.insertTask(task);
        return task;
    }

    /**
     * Up to 400 rounds of 50 ms, about 20 s: each round runs pending main-looper work, then calls
     * the condition; any non-null result other than Boolean.FALSE is returned, so it serves both
     * as a wait for true and as a fetch of a value.
     */
    public static <T> T waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
