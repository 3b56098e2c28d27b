/*
 * Drives the Mine tab of WifiFreeActivity under Robolectric. It checks what the tab shows logged
 * out and after login, the daily award, the screens its rows start, and the share and update rows.
 * Every test starts logged out with a fresh activity, and logins and portal calls go straight
 * through CommonUtil.sendApiRequest, outside the UI. Replies are awaited rather than immediate, so
 * the tests poll with waitFor, which sleeps and then runs the paused main looper, and they assert
 * only once the awaited text shows.
 */
package com.syrano.wifi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.syrano.commom.CommonUtil;
import com.syrano.commom.UserInfoManager;
import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.R;
import com.syrano.wifi.activity.DownloadListActivity;
import com.syrano.wifi.activity.FeedbackActivity;
import com.syrano.wifi.activity.WebViewActivity;
import com.syrano.wifi.activity.WifiFreeActivity;
import com.syrano.wifi.activity.account.AccountLoginActivity;
import com.syrano.wifi.activity.account.AccountProfileActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class MineFragmentTest {
    private WifiFreeActivity activity;
    private MineFragment fragment;

    @Before
    public void showMineTab() {
        // Any saved login is cleared first, so each test begins logged out whatever an earlier
        // test left behind.
        UserInfoManager.getInstance().clearUserInfo();
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        activity = Robolectric.buildActivity(WifiFreeActivity.class).setup().get();
        activity.findViewById(R.id.tab_mine).performClick();
        // The tab is picked out of the fragment manager by type; if no MineFragment were attached,
        // fragment stays null and every view() call throws a NullPointerException.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineFragment) fragment = (MineFragment) tab;
        }
        // Runs the main-looper work the tab click posted before any test reads the tab.
        idle();
    }

    /** Logged out the tab offers login; after login it shows the user, coins and free time. */
    @Test
    public void profileAfterLoginShowsCoinsAndFreeTime() throws Exception {
        assertEquals(View.VISIBLE, view(R.id.btn_account).getVisibility());
        view(R.id.btn_account).performClick();
        // The login screen is started for a result, so it is read with
        // getNextStartedActivityForResult, and its intent is kept to be handed back after the
        // login.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AccountLoginActivity.class.getName(), login.getComponent().getClassName());

        // Logs in through the API, not through the login screen the click opened.
        logIn("13980000011");
        api("User.getLoginAward"); // coins earned elsewhere: the tab shows them once it reloads
        // Hands the kept login intent back to the activity as its result, with result code 100 and
        // no data; the assertions below check the tab right after that.
        shadowOf(activity).receiveResult(login, 100, null);
        assertEquals(View.GONE, view(R.id.btn_account).getVisibility());
        // The free time is asserted at once after the result, while the gold counter is only
        // awaited after selectPage(7).
        assertEquals("1小时", counter(R.id.viv_time));
        activity.selectPage(7);
        // waitFor never fails by itself; the assertEquals that follows is what fails if the count
        // never reaches 5.
        waitFor(() -> counter(R.id.viv_gold).equals("5"));
        assertEquals("5", counter(R.id.viv_gold));
        view(R.id.iv_avatar).performClick();
        assertEquals(AccountProfileActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The daily award is claimed once; after that the row is disabled and a second claim adds nothing. */
    @Test
    public void dailyAwardOncePerDay() throws Exception {
        view(R.id.hiv_sign).performClick();
        idle();
        // Logged out, the award row shows a toast and starts the login screen with a plain start,
        // hence getNextStartedActivity rather than the for-result variant.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(AccountLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        logIn("13980000012");
        activity.selectPage(7);
        // Waiting for the 5-gold offer in the subtitle shows that the logged-in row has loaded
        // before the click.
        waitFor(() -> text(R.id.hiv_sign, R.id.labby_item_subtitleright).equals("立即领取奖励5金币"));
        assertTrue(view(R.id.hiv_sign).isEnabled());
        view(R.id.hiv_sign).performClick();
        waitFor(() -> counter(R.id.viv_gold).equals("5"));
        assertEquals("5", counter(R.id.viv_gold));
        assertEquals("已连签1天", text(R.id.hiv_sign, R.id.labby_item_title));
        assertEquals("明日奖励10金币", text(R.id.hiv_sign, R.id.labby_item_subtitleright));
        assertFalse(view(R.id.hiv_sign).isEnabled());

        // View.performClick calls the click listener even on a disabled view, so this second claim
        // does reach the tab's code; the 500 ms sleep and idle give any reply time to land before
        // the counts are checked again.
        view(R.id.hiv_sign).performClick();
        Thread.sleep(500);
        idle();
        assertEquals("5", counter(R.id.viv_gold));
        assertEquals("已连签1天", text(R.id.hiv_sign, R.id.labby_item_title));
    }

    /** Lottery and exchange open their portal pages; feedback and downloads open their screens. */
    @Test
    public void entriesOpenTheirScreens() throws Exception {
        logIn("13980000013");
        // The token is read after logIn, because the portal URLs asserted below embed the token of
        // the user now logged in.
        String token = UserInfoManager.getInstance().getToken();
        ShadowActivity shadow = shadowOf(activity);
        view(R.id.hiv_lottery).performClick();
        Intent lottery = shadow.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), lottery.getComponent().getClassName());
        assertEquals("http://wifi-portal.example/?method=Lottery.run&token=" + token,
                lottery.getStringExtra("url"));
        view(R.id.my_exchange).performClick();
        assertEquals("http://wifi-portal.example/?method=Market.exchange&token=" + token,
                shadow.getNextStartedActivity().getStringExtra("url"));
        view(R.id.mine_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        view(R.id.download_manager).performClick();
        assertEquals(DownloadListActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /** The share row opens the chooser with the tab's invite. */
    @Test
    public void shareRowOpensTheChooserWithTheInvite() {
        view(R.id.mine_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT; the text checked next is the
        // invite content and invite URL joined by one space.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.invite_title), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.invite_content) + " " + activity.getString(R.string.invite_url),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The update check answers through the code's listener with its "newest version" message. */
    @Test
    public void updateCheckShowsNoUpdate() {
        view(R.id.check_update).performClick();
        // Runs the posted work so the toast from the update check is showing when it is read.
        idle();
        assertEquals(activity.getString(R.string.check_update_no), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The same digested password goes to Login.code and to Login.register, which also gets the
     * code from AppTestRunner.portal.lastSmsCode for that phone; the register reply is then saved
     * with the plain password. If register never answers, null data is what gets saved.
     */
    private void logIn(String phone) throws Exception {
        String password = CommonUtil.digest("pass1234");
        api("Login.code", "platformUserId=" + phone, "password=" + password);
        JSONObject data = api("Login.register", "platformUserId=" + phone, "password=" + password,
                "code=" + AppTestRunner.portal.lastSmsCode(phone));
        UserInfoManager.getInstance().saveLoginInfo(data, phone, "pass1234");
    }

    /**
     * Calls a portal method and blocks until its callback runs, then returns the callback's data.
     * The one-element arrays let the lambda write its results, since it may capture only
     * effectively final locals. If the callback never runs within waitFor's limit, null is
     * returned.
     */
    private static JSONObject api(String method, String... params) throws Exception {
        JSONObject[] out = new JSONObject[1];
        boolean[] done = new boolean[1];
        CommonUtil.sendApiRequest((data, m) -> {
            out[0] = data;
            done[0] = true;
        }, false, 0L, method, params);
        waitFor(() -> done[0]);
        return out[0];
    }

    /**
     * Ids are looked up only inside the Mine tab's own view tree.
     */
    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    /**
     * item is the id of a row and id the TextView inside that row.
     */
    private String text(int item, int id) {
        return ((TextView) view(item).findViewById(id)).getText().toString();
    }

    private String counter(int item) {
        return text(item, R.id.tv_ivl_title);
    }

    /**
     * Robolectric's paused main looper runs nothing on its own; idleFor moves its clock on by 100
     * ms and runs the tasks due by then.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Polls at most 100 times, each a 50 ms real sleep and one idle, so about 5 s of wall time; it
     * returns quietly whether or not the condition held, leaving the check to the caller's next
     * assertion.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }
}
