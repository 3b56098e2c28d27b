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
import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.activity.UILApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class DownloadManagerTest {
    public static final String APK = "http://media.wifi-portal.example/apk/com.example.portal.";

    @Before
    public void setUp() throws Exception {
        restartProcess();
    }

    /** As in a new process: the manager is made again, from the database. */
    public static void restartProcess() throws Exception {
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

        Intent install = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        DownloadTask row = new DownloadDbHelper(activity, "download.db").queryTaskByUrl(url);
        assertEquals(DownloadState.FINISHED, row.getState());
        assertEquals(apk.length(), row.getTotalSize());
        assertEquals(apk.getPath(), row.getFilePath() + row.getFileName());
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification note = shadowOf(nm).getNotification(url.hashCode());
        assertEquals("下载完成", note.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(100, note.extras.getInt(Notification.EXTRA_PROGRESS));

        new JavaScriptObject(activity, null).download("1", "记账本", url, null);
        assertEquals(install.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    /** After a restart the stored tasks come back; the one that was running goes on to the end. */
    @Test
    public void restoreAfterRestart() throws Exception {
        UILApplication app = UILApplication.getInstance();
        DownloadDbHelper db = new DownloadDbHelper(app, "download.db");
        DownloadTask done = task("weather", DownloadState.FINISHED, db);
        new FileOutputStream(done.getFilePath() + done.getFileName()).close();
        DownloadTask running = task("torch", DownloadState.DOWNLOADING, db);
        DownloadTask paused = task("files", DownloadState.PAUSE, db);

        DownloadManager.getInstance().restoreTasks();
        List<DownloadTask> tasks = DownloadManager.getInstance().getDownloadTasks();
        assertEquals(Arrays.asList(running.getUrl(), paused.getUrl(), done.getUrl()),
                Arrays.asList(tasks.get(0).getUrl(), tasks.get(1).getUrl(), tasks.get(2).getUrl()));
        waitFor(() -> db.queryTaskByUrl(running.getUrl()).getState() == DownloadState.FINISHED);
        assertTrue(new File(running.getFilePath() + running.getFileName()).length() > 0);
        assertEquals(DownloadState.PAUSE, tasks.get(1).getState());
        assertEquals(1, tasks.get(2).getType());
    }

    private static DownloadTask task(String name, DownloadState state, DownloadDbHelper db) {
        DownloadTask task = new DownloadTask(APK + name + ".apk", name + ".apk", name, null, "com.example.portal." + name, null);
        task.setState(state);
        db.insertTask(task);
        return task;
    }

    public static <T> T waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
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
