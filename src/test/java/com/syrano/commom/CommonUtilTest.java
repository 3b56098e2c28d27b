/*
 * Exercises CommonUtil's static helpers under Robolectric: hashing, SSID and capability parsing,
 * time and speed text, the internet probe, the password save thread and launching another package.
 * The probe and save tests sign in through HttpRunnableTest and switch the portal replacement's
 * gateway state, and the save test closes the gateway again in finally.
 */
package com.syrano.commom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.syrano.base.HttpRunnableTest;
import com.syrano.wifi.AppTestRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class CommonUtilTest {

    /** Passwords go to the portal and the preferences as lower-case hex MD5. */
    @Test
    public void digestIsLowerCaseHexMd5() {
        // Both expectations are fixed 32-character lower-case hex strings, so any change of
        // algorithm, case or padding shows here.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", CommonUtil.digest("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", CommonUtil.digest(""));
    }

    @Test
    public void ssidSecurityAndLevelHelpers() {
        assertTrue(CommonUtil.isOwnSsid("\"WifiPortal免费WiFi\""));
        assertFalse(CommonUtil.isOwnSsid("\"Home\""));
        assertTrue(CommonUtil.isCarrierNetwork("\"CMCC\""));
        // A name that only begins with the carrier's, given without quotes, is not matched.
        assertFalse(CommonUtil.isCarrierNetwork("CMCC-EDU"));
        // A quoted SSID and the same bare name count as equal.
        assertTrue(CommonUtil.isSameSsid("\"cafe\"", "cafe"));
        assertEquals(1, CommonUtil.getSecurityType("[WEP][ESS]"));
        assertEquals(2, CommonUtil.getSecurityType("[WPA-PSK-TKIP][ESS]"));
        assertEquals(3, CommonUtil.getSecurityType("[WPA2-PSK-CCMP][ESS]"));
        // Listing both WPA and WPA2 gives its own type, 4, rather than WPA2's 3.
        assertEquals(4, CommonUtil.getSecurityType("[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]"));
        assertEquals(5, CommonUtil.getSecurityType("[WPA2-EAP-CCMP][ESS]"));
        assertEquals(0, CommonUtil.getSecurityType("[ESS]"));
        // With 4 levels the results run 0 to 3: -100 dBm gives 0, -70 gives 2 and -40 the top
        // level 3.
        assertEquals(0, CommonUtil.getSignalLevel(-100, 4));
        assertEquals(2, CommonUtil.getSignalLevel(-70, 4));
        assertEquals(3, CommonUtil.getSignalLevel(-40, 4));
        // formatMac goes both ways: it strips colons from the colon form and inserts them into a
        // bare 12-digit form.
        assertEquals("aabbccddeeff", CommonUtil.formatMac("aa:bb:cc:dd:ee:ff"));
        assertEquals("aa:bb:cc:dd:ee:ff", CommonUtil.formatMac("aabbccddeeff"));
        // The int is read lowest byte first: 0xc0=192, 0xa8=168, 0x01=1, 0x14=20.
        assertEquals("192.168.1.20", CommonUtil.intToIp(0x1401a8c0));
    }

    @Test
    public void timeAndSpeedFormatting() {
        CommonUtil.setContext(RuntimeEnvironment.getApplication());
        // formatHms takes seconds: 3725 = 3600 + 120 + 5.
        assertEquals("01:02:05", CommonUtil.formatHms(3725));
        // formatDuration takes milliseconds and leaves out the hour field under an hour.
        assertEquals("01:05", CommonUtil.formatDuration(65000));
        assertEquals("01:02:05", CommonUtil.formatDuration(3725000));
        assertEquals("1小时1分钟", CommonUtil.formatDurationCn(3660));
        // Time below a full minute rounds down to 0分钟.
        assertEquals("0分钟", CommonUtil.formatDurationCn(30));
        long now = System.currentTimeMillis();
        // Elapsed time is floored: 2 h 5 s gives 2小时前 and 185 s gives 3分钟前; a time in the future
        // gives 刚刚.
        assertEquals("2小时前", CommonUtil.formatRelativeTime(now - 2 * 3600 * 1000 - 5000));
        assertEquals("3分钟前", CommonUtil.formatRelativeTime(now - 185 * 1000));
        assertEquals("刚刚", CommonUtil.formatRelativeTime(now + 1000));
        // Two days back the result is a date, five fields split by slashes, a space and colons.
        assertEquals(5, CommonUtil.formatRelativeTime(now - 2 * 86400 * 1000L).split("[/ :]").length);
        // formatSpeed takes KB/s: 500 stays KB, while 2048 is 2048/1024 = 2 M/s with two decimals.
        assertEquals("500KB/s", CommonUtil.formatSpeed(500L));
        assertEquals("2.00M/s", CommonUtil.formatSpeed(2048L));
    }

    /** The internet probe meets the portal's redirect until the gateway lets the user through. */
    @Test
    public void probeBeforeAndAfterGatewayAuth() throws Exception {
        AppTestRunner.portal.setAuthenticated(false);
        assertFalse(CommonUtil.hasExternalNet());
        HttpRunnableTest.signIn("13910000004");
        // authenticate runs as the signed-in user; its answer carries auth=1, and afterwards the
        // probe gets through.
        assertEquals(1, HttpRunnableTest.await(CommonUtil::authenticate).getInt("auth"));
        assertTrue(CommonUtil.hasExternalNet());
    }

    /** A password queued as the save thread starts reaches the portal once the internet works. */
    @Test
    public void passwordQueuedAsTheSaveThreadStartsReachesThePortal() throws Exception {
        HttpRunnableTest.signIn("13910000007");
        AppTestRunner.portal.setAuthenticated(true);
        try {
            SavePasswordThread saver = new SavePasswordThread();
            saver.start();
            saver.enqueueSave("wifi.add", "mac=aabbccddee07", "ssid=Queued", "password=queued07");
            JSONObject info = null;
            // Polls up to 50 times, 100 ms apart; await yields null until the portal hands back
            // the saved entry.
            for (int i = 0; i < 50 && info == null; i++) {
                Thread.sleep(100);
                info = HttpRunnableTest.await(cb -> CommonUtil.sendApiRequest(cb, false, 0L, "WiFi.getInfo",
                        "mac=aabbccddee07", "ssid=Queued"));
            }
            assertEquals("queued07", info.getString("password"));
        } finally {
            AppTestRunner.portal.setAuthenticated(false);
        }
    }

    /** An installed package without a launcher activity is not opened, and nothing fails. */
    @Test
    public void launchAppWithoutLauncherStartsNothing() {
        CommonUtil.setContext(RuntimeEnvironment.getApplication());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.portal.nolauncher";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // Only the package is installed; no launcher activity is registered for it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        CommonUtil.launchApp(info.packageName);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
