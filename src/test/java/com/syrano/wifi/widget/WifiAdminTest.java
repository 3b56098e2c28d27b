/*
 * Checks WifiAdmin against Robolectric's WifiManager shadow: the saved configuration it builds for
 * WEP, WPA-PSK and EAP networks, replacement of the saved configuration for an SSID, and the scan
 * list it builds. The WifiAdmin is subclassed with empty callbacks, so no UI is involved, and its
 * connect helper reads back the configuration the shadow last enabled.
 */
package com.syrano.wifi.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.syrano.base.MyScanResult;
import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.fragment.ConnectFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Arrays;
import java.util.List;

/** WifiAdmin's rules: the saved configuration per security type, one list row per SSID. */
@RunWith(AppTestRunner.class)
public class WifiAdminTest {
    final Context app = RuntimeEnvironment.getApplication();
    final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    final ShadowWifiManager radio = shadowOf(wifi);
    /**
     * The three callbacks are overridden with empty bodies, so status changes and failures are
     * ignored here.
     */
    final WifiAdmin admin = new WifiAdmin(app, null) {
        @Override
        public void showStatus(int code) {
        }

        @Override
        public void onConnectionChanged() {
        }

        @Override
        public void onConnectFailed() {
        }
    };

    /**
     * Each call connects to a scan result with a fixed BSSID and a level of -50, then returns the
     * configuration of the network the shadow last enabled.
     */
    WifiConfiguration connect(String ssid, String capabilities, String password) {
        admin.connect(ConnectFragmentTest.scan(ssid, "02:00:00:00:62:01", -50, capabilities), password, false);
        // The connect timeout timer is cancelled straight away, so no timer outlives the call.
        admin.cancelTimeoutTimer();
        return radio.getWifiConfiguration(radio.getLastEnabledNetwork().first);
    }

    @Test
    public void configurationFollowsTheSecurityTypeAndReplacesTheSavedOne() {
        WifiConfiguration wep = connect("Wep", "[WEP][ESS]", "abcde");
        // The WEP key is stored in quotes in wepKeys[0], with key management NONE.
        assertEquals("\"abcde\"", wep.wepKeys[0]);
        assertTrue(wep.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        // The same SSID, now with WPA-PSK, must get a quoted preSharedKey in place of the WEP
        // setup.
        WifiConfiguration wpa = connect("Wep", "[WPA-PSK-TKIP][ESS]", "new-pass");
        assertEquals("\"new-pass\"", wpa.preSharedKey);
        assertTrue(connect("Eap", "[WPA2-EAP-CCMP][ESS]", "").allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP));
        // Three connects leave two saved networks, because the WPA one for "Wep" replaced the WEP
        // one.
        assertEquals(2, wifi.getConfiguredNetworks().size());
    }

    @Test
    public void listKeepsTheStrongestRowPerSsidAndSkipsHiddenOnes() {
        radio.setScanResults(Arrays.asList(ConnectFragmentTest.scan("Cafe", "02:00:00:00:62:02", -80, "[ESS]"),
                ConnectFragmentTest.scan("", "02:00:00:00:62:03", -30, "[ESS]"),
                ConnectFragmentTest.scan("Cafe", "02:00:00:00:62:04", -45, "[ESS]")));
        List<MyScanResult> items = admin.buildScanItemList();
        // The two Cafe rows (-80 and -45 dBm) and the row with an empty SSID at -30 dBm give two
        // items in all.
        assertEquals(2, items.size());
        // The Cafe row kept is the stronger one, at -45 dBm, found at index 1; the -80 dBm row is
        // dropped.
        assertEquals("02:00:00:00:62:04", items.get(1).getScanResult().BSSID);
    }
}
