/*
 * Drives the app's Connect tab under Robolectric. setUp fills the shadow Wi-Fi radio with four
 * scans, clears the signed-in user and turns off the portal's authentication. Each test then
 * builds the main screen with host() and acts through the list adapter, child dialogs and
 * broadcasts. A connection change reaches the fragment through connected(), which sets the
 * shadow's connection info and then sends the NETWORK_STATE_CHANGED broadcast a device would send.
 * The portal lives on AppTestRunner and outlives a single test, so its authentication is switched
 * off both before and after each one.
 */
package com.syrano.wifi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrano.base.HttpRunnableTest;
import com.syrano.base.MyScanResult;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.WifiFreeActivity;
import com.syrano.wifi.activity.account.AccountLoginActivity;
import com.syrano.wifi.view.PullToRefreshLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The Connect tab on Robolectric's Wi-Fi radio, against the portal replacement. */
@RunWith(AppTestRunner.class)
public class ConnectFragmentTest {
    /**
     * OWN comes from the app's own SSID list, so that scan gets the own-hotspot mark. OPEN and
     * WPA2 are capability strings, and the fragment sorts networks by them into an open section
     * and a password section.
     */
    static final String OWN = CommonUtil.OWN_SSIDS[0], OPEN = "[ESS]", WPA2 = "[WPA2-PSK-CCMP][ESS]";
    /**
     * Fixed BSSIDs for the scans that tests later connect to or look up on the portal. OWN's BSSID
     * is written inline where it is used.
     */
    public static final String HOME = "02:00:00:00:60:01", CAFE = "02:00:00:00:60:02", LIB = "02:00:00:00:60:04";

    Application app;
    WifiManager wifi;
    ShadowWifiManager radio;
    ConnectFragment fragment;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        radio = shadowOf(wifi);
        // Wi-Fi must be on before the fragment is built, or the fragment shows the open-Wi-Fi
        // panel instead of the list.
        wifi.setWifiEnabled(true);
        // The levels are picked so that sorting is visible: open Cafe (-40) comes before OWN
        // (-80), and secured Lib (-55) comes before Home (-70), neither in scan order.
        radio.setScanResults(Arrays.asList(scan("Home", HOME, -70, WPA2), scan("Cafe", CAFE, -40, OPEN),
                scan(OWN, "02:00:00:00:60:03", -80, OPEN), scan("Lib", LIB, -55, WPA2)));
        // Drops any sign-in left by an earlier test, so each test starts logged out.
        UserInfoManager.getInstance().clearUserInfo();
        internet(false);
    }

    @After
    public void offline() throws Exception {
        // The portal is shared across tests, so a test that turned authentication on must not
        // leave it on for the next test.
        internet(false);
    }

    public static ScanResult scan(String ssid, String bssid, int level, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = level;
        result.capabilities = capabilities;
        return result;
    }

    /** The portal's probe answers 200 once its gateway let the device through. */
    public static void internet(boolean up) {
        AppTestRunner.portal.setAuthenticated(up);
    }

    /**
     * Polls up to 200 rounds. Each round sleeps 50 ms of real time for background threads and
     * advances the main looper 100 ms for posted work, so it gives up after about 10 s real and 20
     * s looper time. It never fails by itself, so callers assert afterwards.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The radio reports a connection (or none, with networkId -1), as a device broadcasts it. */
    public static WifiInfo connected(String ssid, String bssid, int networkId) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setNetworkId(networkId);
        // COMPLETED is set even when networkId is -1; the connected/disconnected difference is
        // carried by the network id and the NetworkInfo state below.
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        Application app = RuntimeEnvironment.getApplication();
        // The connection info is set before the broadcast, so a receiver that queries WifiManager
        // sees the same network as the intent's extra.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // A negative id, as in connected(OWN, null, -1), yields DISCONNECTED, while an id such as
        // 7 yields CONNECTED. DetailedState has constants with both names, so valueOf maps them
        // one to one.
        NetworkInfo.State state = networkId < 0 ? NetworkInfo.State.DISCONNECTED : NetworkInfo.State.CONNECTED;
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
                        NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state))
                .putExtra(WifiManager.EXTRA_WIFI_INFO, info));
        return info;
    }

    /** The Connect tab of the app's main screen. */
    public static ConnectFragment host() {
        // setupActivity takes the main screen through create, start and resume, so the tab's view
        // and list exist when it returns.
        return tab(Robolectric.setupActivity(WifiFreeActivity.class));
    }

    /**
     * Returns the first ConnectFragment among the activity's fragments. Tests call it again after
     * recreate, because the instance is then a new one.
     */
    static ConnectFragment tab(WifiFreeActivity activity) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ConnectFragment) {
                return (ConnectFragment) tab;
            }
        }
        throw new AssertionError("no Connect tab");
    }

    /**
     * Flattens the adapter into strings so a whole list compares in one assertEquals. Section
     * headers have no ScanResult and appear as "[title]"; networks appear as "ssid:wifiType".
     */
    List<String> rows() {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            MyScanResult item = fragment.adapter.getItem(i);
            rows.add(item.getScanResult() == null ? "[" + item.getSsid() + "]" : item.getSsid() + ":" + item.getWifiType());
        }
        return rows;
    }

    /**
     * Clicks every adapter row whose SSID matches. The ListView position adds the header-view
     * count, because adapter index and list position differ by that many, and the clicked view is
     * null. Idling the main looper afterwards lets the dialogs and fragment transactions the click
     * posts complete.
     */
    void tap(String ssid) {
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            ScanResult result = fragment.adapter.getItem(i).getScanResult();
            if (result != null && result.SSID.equals(ssid)) {
                fragment.listView.performItemClick(null, i + fragment.listView.getHeaderViewsCount(), i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Inflates a fresh row for the index with no view to reuse, so the label reflects the
     * adapter's current data rather than what is on screen.
     */
    String label(int row) {
        return ((TextView) fragment.adapter.getView(row, null, fragment.listView).findViewById(R.id.linkText)).getText().toString();
    }

    /**
     * Finds a child DialogFragment by tag. If no dialog has that tag, the lookup gives null and
     * getView throws NullPointerException.
     */
    View dialog(String tag) {
        return ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag)).getView();
    }

    String header() {
        // The search starts from the root view, so the header need not sit inside the fragment's
        // own view.
        return ((TextView) fragment.getView().getRootView().findViewById(R.id.head_wifi_state)).getText().toString();
    }

    WifiConfiguration lastEnabled() {
        // The Pair's first element is the network id passed to enableNetwork. If nothing has been
        // enabled yet, this throws NullPointerException.
        return radio.getWifiConfiguration(radio.getLastEnabledNetwork().first);
    }

    @Test
    public void listShowsSectionsStrongestFirstWithMarksAndSignalIcons() {
        fragment = host();
        // Rows 0 and 3 are the section headers. Within each section, the stronger level comes
        // first.
        assertEquals(Arrays.asList("[可直接连接]", "Cafe:2", OWN + ":3", "[需要密码]", "Lib:4", "Home:4"), rows());
        // row, signal icon, lock, own-hotspot mark
        int[][] expected = {{1, R.drawable.lock_wifi_signal_icon4, View.GONE, 0},
                {2, R.drawable.lock_wifi_signal_icon2, View.GONE, 1}, {5, R.drawable.lock_wifi_signal_icon3, View.VISIBLE, 0}};
        // Cafe at -40 gets icon 4, OWN at -80 gets icon 2 and Home at -70 gets icon 3. Only the
        // WPA2 row shows the lock, and only OWN carries the mark.
        for (int[] e : expected) {
            View row = fragment.adapter.getView(e[0], null, fragment.listView);
            assertEquals(e[1], shadowOf(((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
            assertEquals(e[2], row.findViewById(R.id.lock).getVisibility());
            // Index 2 of getCompoundDrawables is the right-hand drawable, where the own-hotspot
            // mark is expected.
            assertEquals(e[3] == 1, ((TextView) row.findViewById(R.id.nameTextView)).getCompoundDrawables()[2] != null);
        }
        // Wi-Fi is on and no connection has been broadcast yet, so the header shows the
        // on-but-unconnected text.
        assertEquals("WiFi已开启，未连接网络", header());
    }

    @Test
    public void openWifiButtonTurnsWifiOnAndShowsTheList() {
        // Disabling the radio before host() makes the fragment start with the open-Wi-Fi panel
        // showing.
        wifi.setWifiEnabled(false);
        fragment = host();
        View root = fragment.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_open_wifi).getVisibility());
        root.findViewById(R.id.btn_openwifi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(View.GONE, root.findViewById(R.id.ll_open_wifi).getVisibility());
        assertEquals(View.VISIBLE, fragment.listView.getVisibility());
    }

    @Test
    public void pullToRefreshRescansTheList() throws Exception {
        fragment = host();
        // The new scan list is in the radio before the refresh, so the rescan returns only Park.
        radio.setScanResults(Arrays.asList(scan("Park", "02:00:00:00:60:05", -30, OPEN)));
        fragment.onRefresh((PullToRefreshLayout) fragment.getView().findViewById(R.id.refresh_view));
        // Three seconds of looper time covers the refresh's delayed work. With Park alone, only
        // the open section appears, with no empty password header.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("[可直接连接]", "Park:2"), rows());
    }

    @Test
    public void openNetworkConnectsAndWithoutInternetShowsTheOverlay() throws Exception {
        fragment = host();
        tap("Cafe");
        // For an open network, the fragment creates and enables a configuration whose SSID is in
        // quotes, as WifiConfiguration expects, with key management NONE.
        WifiConfiguration config = lastEnabled();
        assertEquals("\"Cafe\"", config.SSID);
        assertTrue(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        // Reports the connection with the id the fragment itself created, as a device would after
        // enableNetwork.
        connected("Cafe", CAFE, config.networkId);
        // setUp left the portal unauthenticated, so the internet check after connecting fails and
        // the disconnect overlay is expected in tab_tool_frame.
        waitFor(() -> fragment.getChildFragmentManager().findFragmentById(R.id.tab_tool_frame) != null);
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.tab_tool_frame) instanceof DisconnectFragment);
        assertEquals("已连接：Cafe", header());
        // The connected row keeps position 1, and its type changes from 2 to 6.
        assertEquals("Cafe:6", rows().get(1));
        assertEquals("已连接", label(1));
    }

    @Test
    public void securedNetworkTakesTheTypedPasswordAndSharesItOnceOnline() throws Exception {
        fragment = host();
        tap("Lib");
        View dialog = dialog("connectPointDialog");
        // A click with the password still empty must show the blank-space toast and enable
        // nothing.
        dialog.findViewById(R.id.btn_connect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.accounts_password_error_blankspace), ShadowToast.getTextOfLatestToast());
        assertNull(radio.getLastEnabledNetwork());
        ((EditText) dialog.findViewById(R.id.passEdtInput)).setText("lib-secret");
        ((CheckBox) dialog.findViewById(R.id.cb_share_getGold)).setChecked(true);
        dialog.findViewById(R.id.btn_connect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A typed password closes the dialog and reaches the radio as a quoted pre-shared key.
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("connectPointDialog"));
        WifiConfiguration config = lastEnabled();
        assertEquals("\"lib-secret\"", config.preSharedKey);

        // Authentication is turned on before the connection is reported, so the app finds internet
        // and can share the password.
        internet(true);
        connected("Lib", LIB, config.networkId);
        // The share is checked as the portal sees it: a checkExist request carrying Lib's
        // formatted MAC and its SSID.
        String wifiList = "wifiList=[{\"mac\":\"" + CommonUtil.formatMac(LIB) + "\",\"ssid\":\"Lib\"}]";
        // A one-element array, because the lambda cannot assign a local variable. It keeps the
        // last response for the assertions after the wait.
        JSONObject[] known = {new JSONObject()};
        waitFor(() -> {
            try {
                // Each polling round sends a fresh request. The wait ends only when the response
                // is non-empty and a spread fragment is shown.
                known[0] = HttpRunnableTest.await(cb -> CommonUtil.sendApiRequest(cb, false, 0L, "WiFi.checkExist", wifiList));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return known[0].length() > 0 && fragment.getChildFragmentManager().findFragmentById(R.id.spread_frame) != null;
        });
        // The response object must hold exactly one key.
        assertEquals(1, known[0].length());
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.spread_frame) instanceof SpreadFragment);
    }

    @Test
    public void passwordTheRadioNeverAcceptsTimesOutAndTheHeaderFallsBack() throws Exception {
        fragment = host();
        tap("Lib");
        ((EditText) dialog("connectPointDialog").findViewById(R.id.passEdtInput)).setText("wrong-pass");
        dialog("connectPointDialog").findViewById(R.id.btn_connect).performClick();
        // Two seconds of looper time let the connect start. The radio never reports the network,
        // so the header stays on the connecting text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("正在连接：Lib", header());
        // Sleeps in real time past 20 s and then idles the main looper, so the work the connect
        // timeout queued runs before the toast and header are checked.
        Thread.sleep(20500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.wifi_linked_failure), ShadowToast.getTextOfLatestToast());
        assertEquals("WiFi已开启，未连接网络", header());
    }

    @Test
    public void knownNetworkConnectsWithThePortalsPassword() throws Exception {
        // Stores Home's password on the portal under its formatted MAC and signs in before the
        // screen loads, so the list can mark Home as known.
        HttpRunnableTest.await(cb -> CommonUtil.sendApiRequest(cb, false, 0L, "wifi.add",
                "mac=" + CommonUtil.formatMac(HOME), "ssid=Home", "password=home-pass"));
        HttpRunnableTest.signIn("13960000001");
        fragment = host();
        // Home turns into type 5 only after the fragment's portal lookup returns, so the test
        // waits before tapping.
        waitFor(() -> rows().contains("Home:5"));
        tap("Home");
        // The connection with the portal's password is enabled asynchronously, so the test waits
        // for it.
        waitFor(() -> radio.getLastEnabledNetwork() != null);
        assertEquals("\"home-pass\"", lastEnabled().preSharedKey);
    }

    @Test
    public void savedNetworkDialogConnectsOrForgets() {
        WifiConfiguration saved = new WifiConfiguration();
        // The SSID is quoted as saved configurations store it. addNetwork returns the id that the
        // dialog's connect button must enable.
        saved.SSID = "\"Home\"";
        int id = wifi.addNetwork(saved);
        fragment = host();
        // With a saved configuration, Home is listed at row 2 as type 1 and labelled as saved.
        assertEquals("Home:1", rows().get(2));
        assertEquals("已保存", label(2));
        tap("Home");
        dialog("configConnectDialog").findViewById(R.id.btn_config_connect).performClick();
        assertEquals(id, (int) radio.getLastEnabledNetwork().first);
        tap("Home");
        // Delete removes the configuration from the radio, leaving none configured.
        dialog("configConnectDialog").findViewById(R.id.btn_config_delete).performClick();
        assertTrue(wifi.getConfiguredNetworks().isEmpty());
    }

    @Test
    public void connectedNetworksDialogDisconnects() {
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "\"Cafe\"";
        int id = wifi.addNetwork(saved);
        // Enabling the network and broadcasting its connection before building the screen makes
        // the fragment start already connected to Cafe.
        wifi.enableNetwork(id, true);
        connected("Cafe", CAFE, id);
        fragment = host();
        // Tapping the connected network opens the connectedFragment dialog.
        tap("Cafe");
        View dialog = dialog("connectedFragment");
        assertEquals("Cafe", ((TextView) dialog.findViewById(R.id.connected_title)).getText().toString());
        dialog.findViewById(R.id.btn_connected).performClick();
        // The dialog's button disables the network on the radio.
        assertFalse(radio.isNetworkEnabled(id));
    }

    @Test
    public void loggedOutCarrierTapAndOverlayButtonLeadToLoginOrVerification() {
        // Only this one scan is visible in this test.
        radio.setScanResults(Arrays.asList(scan("ChinaNet", "02:00:00:00:60:06", -50, WPA2)));
        fragment = host();
        // While logged out, tapping this network moves the main pager to page 2.
        tap("ChinaNet");
        assertEquals(2, ((android.support.v4.view.ViewPager) fragment.getActivity().findViewById(R.id.view_pager)).getCurrentItem());
        // Each case gives the overlay flag, the expected button text and the expected started
        // activity class, or null for an intent without a component.
        String[][] cases = {{"true", "登录", AccountLoginActivity.class.getName()}, {"false", "去认证", null}};
        for (String[] c : cases) {
            // Shows the overlay directly, independent of any connection.
            fragment.showSubFragment(new DisconnectFragment(Boolean.parseBoolean(c[0]), "\"x\""));
            shadowOf(Looper.getMainLooper()).idle();
            TextView button = (TextView) fragment.getView().findViewById(R.id.btn_confirmation);
            assertEquals(c[1], button.getText().toString());
            button.performClick();
            Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
            // getNextStartedActivity takes the intent off the queue, so each case sees only its
            // own click.
            assertEquals(c[2], started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void ownHotspotAuthenticatesAtTheGatewayAndCountsFreeTimeUntilADrop() throws Exception {
        HttpRunnableTest.signIn("13960000004");
        fragment = host();
        connected(OWN, "02:00:00:00:60:03", 7);
        waitFor(() -> fragment.getChildFragmentManager().findFragmentById(R.id.spread_frame) != null);
        // setUp left the portal's probe unauthenticated, yet once the signed-in user joins the own
        // hotspot the app reports external net.
        assertTrue(CommonUtil.hasExternalNet());
        int start = UserInfoManager.getInstance().getFreeTime();
        // Free time counts down in real time, so the test sleeps 2.5 s and expects a lower value.
        Thread.sleep(2500);
        assertTrue(UserInfoManager.getInstance().getFreeTime() < start);
        // A negative network id reports the drop. After it, the counter must stay unchanged over
        // 1.5 s.
        connected(OWN, null, -1);
        shadowOf(Looper.getMainLooper()).idle();
        int stopped = UserInfoManager.getInstance().getFreeTime();
        Thread.sleep(1500);
        assertEquals(stopped, UserInfoManager.getInstance().getFreeTime());
    }

    /** The disconnect overlay comes back with the screen, as it was, and its button follows the free time. */
    @Test
    public void overlayComesBackWithTheScreenAndItsButtonFollowsTheFreeTime() throws Exception {
        // buildActivity keeps the controller, so the screen can later be recreated, paused and
        // resumed.
        ActivityController<WifiFreeActivity> screen = Robolectric.buildActivity(WifiFreeActivity.class).setup();
        fragment = tab(screen.get());
        connected(OWN, "02:00:00:00:60:03", 7);
        waitFor(() -> fragment.getChildFragmentManager().findFragmentById(R.id.tab_tool_frame) instanceof DisconnectFragment);
        // recreate builds a new activity and a new tab. The old fragment reference is stale, so
        // the tab is looked up again.
        screen.recreate();
        fragment = tab(screen.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.isSubFragmentAbsent());
        TextView button = (TextView) fragment.getView().findViewById(R.id.btn_confirmation);
        // Logged out, the restored overlay's button offers login.
        assertEquals("登录", button.getText().toString());

        HttpRunnableTest.signIn("13960000005");
        // After signing in with free time left, a pause and resume hides the button.
        screen.pause().resume();
        assertEquals(View.GONE, button.getVisibility());
        // Drains the free time one unit at a time until it reaches zero.
        while (UserInfoManager.getInstance().getFreeTime() > 0) {
            UserInfoManager.getInstance().consumeFreeTime();
        }
        screen.pause().resume();
        assertEquals(View.VISIBLE, button.getVisibility());
        // With no free time left, the button shows again, offering to exchange time.
        assertEquals("兑换时长", button.getText().toString());
        fragment.removeSubFragment();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment.getChildFragmentManager().findFragmentById(R.id.tab_tool_frame));
    }
}
