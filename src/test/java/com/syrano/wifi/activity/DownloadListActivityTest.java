/*
 * Drives the download list screen with real downloads: a finished, installed app is opened from
 * its row and removed by swiping, and a running download is paused and resumed from its button.
 * setUp rebuilds the download manager as after a restart. The first test downloads from the portal
 * replacement; the second runs its own loopback HTTP server to control how many bytes arrive and
 * when.
 */
package com.syrano.wifi.activity;

import static com.syrano.download.DownloadManagerTest.APK;
import static com.syrano.download.DownloadManagerTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.syrano.base.SpreadAppInfo;
import com.syrano.commom.LoadFileUtil;
import com.syrano.download.DownloadListener;
import com.syrano.download.DownloadManager;
import com.syrano.download.DownloadManagerTest;
import com.syrano.download.DownloadState;
import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class DownloadListActivityTest {

    @Before
    public void setUp() throws Exception {
        DownloadManagerTest.restartProcess();
    }

    /** A finished, installed app is listed, opened from its row, and deleted by the swipe menu. */
    @Test
    public void listOpenAndSwipeDelete() throws Exception {
        String pkg = "com.example.portal.go";
        String url = APK + "go.apk";
        SpreadAppInfo info = new SpreadAppInfo();
        info.setAppName("围棋入门");
        info.setApkUrl(url);
        info.setPackageName(pkg);
        LoadFileUtil.downloadApp(info, 1, quiet());
        waitFor(() -> DownloadManager.getInstance().getTask(url).getState() == DownloadState.FINISHED);
        File apk = new File(DownloadManager.getInstance().getTask(url).getFilePath(), DownloadManager.getInstance().getTask(url).getFileName());
        // Registers the package with a launcher activity, so its row shows 打开 and can open it.
        installApp(pkg);

        ActivityController<DownloadListActivity> screen = Robolectric.buildActivity(DownloadListActivity.class).setup();
        DownloadListActivity activity = screen.get();
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.lv_download_list);
        View row = list.getChildAt(0);
        assertEquals("围棋入门", ((TextView) row.findViewById(R.id.app_title)).getText().toString());
        assertEquals("打开", ((TextView) row.findViewById(R.id.app_state)).getText().toString());
        row.findViewById(R.id.btn_state).performClick();
        // waitFor with a constant true runs the main looper once, so work posted by the click
        // happens.
        waitFor(() -> true);
        // The click starts the package's launcher activity, and only that one.
        assertEquals(pkg, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A drag across the row's vertical middle, from x 200 to x 50, 150 pixels left with every
        // event stamped at the same time, opens the row's swipe menu.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 200}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], y, 0));
        }
        // The row's second child is the menu; its first button has a nonzero width only once the
        // swipe has opened it.
        View menu = ((ViewGroup) row).getChildAt(1);
        waitFor(() -> ((ViewGroup) menu).getChildAt(0).getWidth() > 0);
        ((ViewGroup) menu).getChildAt(0).performClick();
        // Deleting clears the manager's task, the apk file and every row of the DownLoad table,
        // and the empty-list view appears.
        assertNull(DownloadManager.getInstance().getTask(url));
        assertFalse(apk.exists());
        assertFalse(SQLiteDatabase.openDatabase(activity.getDatabasePath("download.db").getPath(), null, 0)
                .rawQuery("select * from DownLoad", null).moveToNext());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_blank).getVisibility());

        // back on the screen after a new download, the list shows it again
        LoadFileUtil.downloadApp(info, 1, quiet());
        waitFor(() -> DownloadManager.getInstance().getTask(url).getState() == DownloadState.FINISHED);
        screen.pause().resume();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_blank).getVisibility());
        // the installed row hides its bar; a download reporting there shows it again
        shadowOf(Looper.getMainLooper()).idle();
        View bar = list.getChildAt(0).findViewById(R.id.pg_download);
        assertEquals(View.GONE, bar.getVisibility());
        activity.updateItemProgress(0, "下载中", 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    /**
     * A DownloadListener made as a dynamic proxy; every callback returns null and does nothing.
     */
    private static DownloadListener quiet() {
        return (DownloadListener) Proxy.newProxyInstance(DownloadListActivityTest.class.getClassLoader(),
                new Class<?>[] {DownloadListener.class}, (proxy, method, args) -> null);
    }

    /**
     * Installs a bare package and answers launcher-intent resolution for it with an activity named
     * package + ".Main".
     */
    private static void installApp(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    /** A running download is paused from its row and resumed from the saved size to the installer. */
    @Test
    public void pauseAndResume() throws Exception {
        byte[] body = new byte[100];
        // Each byte holds its own index, so a part written at the wrong offset fails the final
        // comparison.
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        List<String> requests = new ArrayList<>();
        // Listens on the loopback address with port 0, so the system picks a free port.
        ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress());
        // the test's own server sends 40 bytes, stalls, then answers the resume
        Thread serve = new Thread(() -> {
            // After 40 of the 100 promised bytes the thread blocks in accept with the first socket
            // still open, so the client waits for more instead of seeing the stream end.
            try (Socket first = server.accept()) {
                requests.add(readRequest(first));
                OutputStream out = first.getOutputStream();
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n".getBytes());
                out.write(body, 0, 40);
                out.flush();
                try (Socket second = server.accept()) {
                    requests.add(readRequest(second));
                    out = second.getOutputStream();
                    // The second connection gets the remaining 60 bytes as a 206 partial answer.
                    out.write("HTTP/1.1 206 Partial Content\r\nContent-Length: 60\r\n\r\n".getBytes());
                    out.write(body, 40, 60);
                }
            } catch (Exception e) {
                // A failure lands in requests, so the Range assertion prints it as its message.
                requests.add(e.toString());
            }
        });
        serve.start();
        System.setProperty("http.nonProxyHosts", "127.0.0.1");
        try {
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/big.apk";
            SpreadAppInfo info = new SpreadAppInfo();
            info.setAppName("大文件");
            info.setApkUrl(url);
            LoadFileUtil.downloadApp(info, 1, quiet());
            // 40 counted bytes mean the task is running and waiting on the stalled first
            // connection.
            waitFor(() -> DownloadManager.getInstance().getTask(url).getFinishedSize() == 40);

            DownloadListActivity activity = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
            Button button = (Button) activity.findViewById(R.id.btn_state);
            // A running row shows 暂停; clicking it turns the label to 继续, sets PAUSE and removes
            // the notification keyed by url.hashCode().
            assertEquals("暂停", button.getText().toString());
            button.performClick();
            waitFor(() -> "继续".equals(button.getText().toString()));
            assertEquals(DownloadState.PAUSE, DownloadManager.getInstance().getTask(url).getState());
            NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            assertNull(shadowOf(nm).getNotification(url.hashCode()));

            button.performClick();
            Intent install = waitFor(() -> shadowOf(activity).getNextStartedActivity());
            // The resume asks for bytes from 40 on, and the file given to the installer equals all
            // 100 bytes in order.
            assertTrue(requests.get(1), requests.get(1).contains("Range: bytes=40-"));
            assertArrayEquals(body, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        } finally {
            System.setProperty("http.nonProxyHosts", "");
            server.close();
        }
    }

    /**
     * Reads the request line and headers up to the blank line or the stream's end; the body is
     * left unread.
     */
    private static String readRequest(Socket socket) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        StringBuilder request = new StringBuilder();
        for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
            request.append(line).append('\n');
        }
        return request.toString();
    }
}
