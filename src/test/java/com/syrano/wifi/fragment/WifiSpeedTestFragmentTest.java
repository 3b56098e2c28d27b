/*
 * Opens the speed test overlay from the Connect tab with the internet turned on, runs it, and
 * checks the average speed shown in the overlay and in the tab header. It also covers a run whose
 * downloads fail followed by a good one, the speed-to-gauge-angle mapping, and SpeedDownloader
 * against a local socket server. The ConnectFragmentTest helpers switch the network state; the
 * @After method turns the internet off again after every test.
 */
package com.syrano.wifi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.syrano.commom.CommonUtil;
import com.syrano.speed.SpeedDownloader;
import com.syrano.speed.SpeedStats;
import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.R;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The speed test overlay of the Connect tab, downloading the portal's test file. */
@RunWith(AppTestRunner.class)
public class WifiSpeedTestFragmentTest {

    @After
    public void offline() throws Exception {
        // openSpeedTest turns the internet on, so it is switched off after every test to keep
        // later tests starting offline.
        ConnectFragmentTest.internet(false);
    }

    @Test
    public void speedTestRunShowsTheAverageInTheOverlayAndTheHeader() throws Exception {
        WifiSpeedTestFragment speed = openSpeedTest();
        // The overlay is a child fragment of the Connect tab, so its parent is the tab whose
        // header text is checked below.
        ConnectFragment tab = (ConnectFragment) speed.getParentFragment();
        speed.getView().findViewById(R.id.start_button).performClick();
        ConnectFragmentTest.waitFor(() -> speed.averageSpeedText.getVisibility() == View.VISIBLE);
        assertTrue(speed.averageSpeed > 0);
        String average = CommonUtil.formatSpeed(speed.averageSpeed);
        // Both texts must equal CommonUtil.formatSpeed of the same average, so the overlay and the
        // header show one value formatted one way.
        assertEquals(average, speed.averageSpeedText.getText().toString());
        assertEquals(average, tab.speedText.getText().toString());
        assertEquals(View.VISIBLE, speed.startButton.getVisibility());
    }

    /** A run whose downloads fail shows 0; the next start measures its own downloads. */
    @Test
    public void startAfterAFailedRunMeasuresItsOwnDownloads() throws Exception {
        WifiSpeedTestFragment speed = openSpeedTest();
        // Marking the test file's host to be reached without the proxy is what makes this run's
        // downloads fail; the finally sets the property back to empty even if the wait throws.
        System.setProperty("http.nonProxyHosts", "cdn.speedfile.example");
        try {
            speed.startButton.performClick();
            ConnectFragmentTest.waitFor(() -> speed.averageSpeedText.getVisibility() == View.VISIBLE);
        } finally {
            System.setProperty("http.nonProxyHosts", "");
        }
        assertEquals(0, speed.averageSpeed);
        speed.startButton.performClick();
        ConnectFragmentTest.waitFor(() -> speed.averageSpeedText.getVisibility() == View.VISIBLE);
        long read = 0;
        for (SpeedStats sample : speed.samples) {
            read += sample.bytesRead;
        }
        // 3 * 300 * 1024 is 921600 bytes; an exact total means the samples hold only the second
        // run's reads, none left from the failed run.
        assertEquals(3 * 300 * 1024, read);
        assertTrue(speed.averageSpeed > 0);
        assertEquals(CommonUtil.formatSpeed(speed.averageSpeed), speed.averageSpeedText.getText().toString());
    }

    /** Online at the Cafe network, the header's speed image opens the speed test overlay. */
    private static WifiSpeedTestFragment openSpeedTest() throws Exception {
        ConnectFragmentTest.internet(true);
        ConnectFragment tab = ConnectFragmentTest.host();
        ConnectFragmentTest.connected("Cafe", ConnectFragmentTest.CAFE, 1);
        // The overlay is opened only once the tab reports an external network.
        ConnectFragmentTest.waitFor(tab.wifiAdmin::isExternalNet);
        // The speed image is looked up from the root view, so it is found anywhere in the window,
        // not only inside the tab's own view.
        tab.getView().getRootView().findViewById(R.id.testSpeed_image).performClick();
        // The overlay is added to tab_tool_frame by the tab's child fragment manager, so the
        // lookup is polled until it is there.
        ConnectFragmentTest.waitFor(() -> tab.getChildFragmentManager().findFragmentById(R.id.tab_tool_frame) != null);
        return (WifiSpeedTestFragment) tab.getChildFragmentManager().findFragmentById(R.id.tab_tool_frame);
    }

    @Test
    public void gaugeBandsRiseSteadily() {
        WifiSpeedTestFragment speed = new WifiSpeedTestFragment();
        // Each pair is a speed in kbps and the angle it must give. The 256/257 and 2048/2049 pairs
        // give the same angle (90 and 225), and 5000 stays at 270 like 3072.
        int[][] angles = {{128, 45}, {256, 90}, {257, 90}, {384, 112}, {512, 135}, {768, 157},
                {1024, 180}, {2048, 225}, {2049, 225}, {2560, 247}, {3072, 270}, {5000, 270}};
        for (int[] a : angles) {
            // The message carries the kbps value, so a failure names the row that broke.
            assertEquals("kbps " + a[0], a[1], speed.speedToAngle(a[0]));
        }
    }

    /** A test file sent without a length, or not reachable, still ends its sample at what was read. */
    @Test
    public void sampleWithoutLengthOrWithAnErrorEndsAtWhatWasRead() throws Exception {
        // Port 0 takes a free ephemeral port, and the server listens on loopback only with a
        // backlog of 1.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread serve = new Thread(() -> {
            try (Socket client = server.accept()) {
                client.getInputStream().read(new byte[1024]);
                OutputStream out = client.getOutputStream();
                // The reply has no Content-Length, and the server closes the socket after 3000
                // bytes, so the end of the stream is the only end of the body.
                out.write("HTTP/1.1 200 OK\r\nConnection: close\r\n\r\n".getBytes());
                out.write(new byte[3000]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        serve.start();
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/speedtest.txt";
        System.setProperty("http.nonProxyHosts", "127.0.0.1");
        try {
            SpeedStats unsized = new SpeedStats();
            SpeedDownloader.download(url, unsized);
            assertEquals(3000, unsized.bytesRead);
            assertEquals(3000, unsized.totalBytes);
            // With the server closed, the second download's connection fails, and its sample must
            // end at 0 bytes.
            server.close();
            SpeedStats refused = new SpeedStats();
            SpeedDownloader.download(url, refused);
            assertEquals(0, refused.totalBytes);
        } finally {
            System.setProperty("http.nonProxyHosts", "");
            // Closing again in finally frees the port even if an assertion failed first; closing
            // an already closed ServerSocket has no effect.
            server.close();
        }
    }
}
