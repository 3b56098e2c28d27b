/*
 * Drives the Find tab of the main screen against the portal's test feed. It then follows the feed
 * into the app detail, MV list and video player screens. showFind builds the activity, switches to
 * the tab and waits for the app row and media list to fill before each test. waitFor advances the
 * main looper alongside real sleeps because feed requests finish on other threads, and it asserts
 * the condition at the end. drag and tap build raw MotionEvents, so gestures go through touch
 * handling as a finger's would.
 */
package com.syrano.wifi.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.syrano.base.MvInfo;
import com.syrano.base.SpreadAppInfo;
import com.syrano.commom.CommonUtil;
import com.syrano.commom.LoadFileUtil;
import com.syrano.wifi.activity.FindAppActivity;
import com.syrano.wifi.activity.MusicPlayerDetailActivity;
import com.syrano.wifi.activity.MvListActivity;
import com.syrano.wifi.activity.WifiFreeActivity;
import com.syrano.wifi.view.MyVideoView;
import com.syrano.wifi.view.PullToRefreshLayout;
import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.R;
import com.syrano.wifi.widget.HorizontalListView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppTestRunner.class)
public class FindFragmentTest {
    WifiFreeActivity activity;
    FindFragment fragment;

    /**
     * Runs up to 200 rounds of 50 ms real sleep plus 50 ms of looper time, about 10 s in all. It
     * then fails if the condition still does not hold.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A finger put down at (x, y), unless x is -1, then moved to (toX, toY), as the screen gets it. */
    static void drag(Activity screen, float x, float y, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // Skipping ACTION_DOWN adds a move to the gesture that an earlier call began.
        if (x != -1) screen.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Events go straight to Activity.onTouchEvent rather than through the view tree, and the
        // down and move share one timestamp.
        screen.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0));
    }

    /** A finger down and up on the screen spot of at, as view gets it. */
    static void tap(View view, View at) {
        int[] p = new int[2];
        at.getLocationOnScreen(p);
        long t = SystemClock.uptimeMillis();
        // Offsets 5 pixels from the target's top-left corner so the point lies inside its bounds.
        // The up follows 50 ms after the down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0] + 5, p[1] + 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p[0] + 5, p[1] + 5, 0));
    }

    HorizontalListView apps() {
        return fragment.getView().findViewById(R.id.lv_applist);
    }

    String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Before
    public void showFind() throws Exception {
        activity = Robolectric.buildActivity(WifiFreeActivity.class).setup().get();
        activity.findViewById(R.id.tab_find).performClick();
        // If more than one FindFragment were present, the last one found would be kept.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FindFragment) fragment = (FindFragment) tab;
        }
        // Both lists fill from portal responses, so tests start only once the app row and the
        // media list have children.
        waitFor(() -> apps().getChildCount() > 0 && fragment.mediaListView.getChildCount() > 0);
    }

    @Test
    public void feedShowsThePortalsBannerGridNewsJokesAndRows() throws Exception {
        assertEquals(View.VISIBLE, fragment.viewPagerFrame.getVisibility());
        ViewGroup dots = fragment.getView().findViewById(R.id.ll_point);
        // Three dots stand for three banner pages.
        assertEquals(3, dots.getChildCount());
        int shown = fragment.spreadViewPager.getCurrentItem();
        // After three seconds of looper time the banner advances one page by itself. The selected
        // dot wraps with % 3, so from page 2 it is dot 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown + 1, fragment.spreadViewPager.getCurrentItem());
        assertEquals(R.drawable.tips_selected, shadowOf(dots.getChildAt((shown + 1) % 3).getBackground()).getCreatedFromResId());
        GridView grid = fragment.getView().findViewById(R.id.gridview);
        // The third grid cell is the MV entry that the MV test clicks later.
        assertEquals("MV", ((TextView) grid.getChildAt(2)).getText().toString());
        assertEquals("城区新增免费上网热点", text(R.id.tv_news_big_abstract));
        assertTrue(text(R.id.tv_joke_abstract).startsWith("老师问"));
        View app = apps().getChildAt(0);
        assertEquals("记账本", ((TextView) app.findViewById(R.id.tv_appname)).getText().toString());
        assertEquals("下载", ((TextView) app.findViewById(R.id.btn_download)).getText().toString());
        assertEquals("夏日晚风", ((TextView) fragment.mediaListView.getChildAt(0).findViewById(R.id.tv_media_title)).getText().toString());

        String first = text(R.id.tv_news_big_abstract);
        // The change-news link replaces the big news item with a different one.
        fragment.getView().findViewById(R.id.tv_change_news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!first.equals(text(R.id.tv_news_big_abstract)));
    }

    @Test
    public void appButtonDownloadsThenHandsTheApkToTheInstaller() throws Exception {
        // The second app's download button; tap sends the touch to the button itself, at the
        // button's own location.
        View button = apps().getChildAt(1).findViewById(R.id.btn_download);
        tap(button, button);
        // Once the APK is saved, the label changes to the ready-to-install text and an installer
        // intent is started with the APK MIME type.
        waitFor(() -> "秒装".contentEquals(((TextView) button).getText()));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith(".apk"));
    }

    @Test
    public void pullDownReloadsTheFeedAndReportsSuccess() throws Exception {
        PullToRefreshLayout pull = fragment.refreshLayout;
        long t = SystemClock.uptimeMillis();
        // The gesture is a down near the top at y 10, thirteen moves from y 40 to 400 in 30-pixel
        // steps, then an up at 400: a long pull down.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 400; y += 30) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        TextView state = pull.findViewById(R.id.state_tv);
        // The header's state text turns into the success message once the feed reload answers.
        waitFor(() -> "刷新成功".contentEquals(state.getText()));
    }

    @Test
    public void mvEntryOpensCategoriesWhosePagesLoadMoreAndPlayTheVideo() throws Exception {
        // Tapping the second media row opens the player directly, passing that row's MvInfo.
        tap(fragment.mediaListView, fragment.mediaListView.getChildAt(1));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent cover = shadowOf(activity).getNextStartedActivity();
        assertEquals("城市灯火", ((MvInfo) cover.getSerializableExtra("musicInfo")).getTitle());

        GridView grid = fragment.getView().findViewById(R.id.gridview);
        // Grid position 2 is the MV entry. It starts the category screen with the categories in
        // the "cateTab" extra.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent categories = shadowOf(activity).getNextStartedActivity();
        MvListActivity mvScreen = Robolectric.buildActivity(MvListActivity.class, categories).setup().get();
        RadioGroup tabs = mvScreen.findViewById(R.id.rg_nav_content);
        ViewPager pager = mvScreen.findViewById(R.id.vp_mvList);
        // a second MV screen with one category leaves this one's pages and tabs as they were
        ArrayList<Parcelable> one = new ArrayList<>(categories.<Parcelable>getParcelableArrayListExtra("cateTab").subList(0, 1));
        Robolectric.buildActivity(MvListActivity.class, new Intent().putParcelableArrayListExtra("cateTab", one)).setup();
        // The first screen's pager still has one page per tab, even though the second screen was
        // built with one category.
        assertEquals(tabs.getChildCount(), pager.getAdapter().getCount());
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("经典", ((RadioButton) tabs.getChildAt(1)).getText().toString());
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which lets
        // the test find page 0.
        MvListFragment page = (MvListFragment) mvScreen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_mvList + ":0");
        waitFor(() -> page.adapter.getCount() > 0);
        int firstPage = page.adapter.getCount();
        // Selecting the position past the last row scrolls the list to its end.
        page.listView.setSelection(firstPage);
        waitFor(() -> page.listView.getLastVisiblePosition() == page.listView.getCount() - 1);
        // The scroll-idle callback is invoked by hand; the page responds by loading more rows.
        page.listView.onScrollStateChanged(page.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TextView footer = page.listView.findViewById(R.id.tv_loadstate);
        // The next page adds rows, and the footer then shows the no-more text.
        waitFor(() -> page.adapter.getCount() > firstPage && "没有更多了".contentEquals(footer.getText()));

        page.listView.performItemClick(page.listView.getChildAt(0), 0, 0);
        waitFor(() -> shadowOf(mvScreen).peekNextStartedActivity() != null);
        Intent play = shadowOf(mvScreen).getNextStartedActivity();
        MvInfo mv = (MvInfo) play.getSerializableExtra("musicInfo");
        // The media info must be registered before the player is built. ShadowMediaPlayer then
        // gives this URL a 3,600,000 ms (one hour) duration and no preparation delay, so playback
        // can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mv.getUrl()), new ShadowMediaPlayer.MediaInfo(3600000, 0));
        MusicPlayerDetailActivity player = Robolectric.buildActivity(MusicPlayerDetailActivity.class, play).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        MyVideoView video = player.findViewById(R.id.video_view);
        waitFor(() -> video.isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.load_shield).getVisibility());
        // iv_play toggles playback: here it pauses, and later it resumes.
        player.findViewById(R.id.iv_play).performClick();
        assertTrue(!video.isPlaying());
        player.findViewById(R.id.iv_playfullcontroller).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.music_full_title_bar).getVisibility());
        // Back from full screen only leaves full screen, and the player stays open.
        player.onBackPressed();
        assertEquals(View.GONE, player.findViewById(R.id.music_full_title_bar).getVisibility());
        assertTrue(!player.isFinishing());

        // fullscreen and playing: a drag seeks from where it began, and sets the volume from the
        // level at its start; the bar follows an hour-long video to its end
        player.findViewById(R.id.iv_playfullcontroller).performClick();
        player.findViewById(R.id.iv_play).performClick();
        assertTrue(video.isPlaying());
        // Down at x 100 and a move to 300: a 200-pixel horizontal drag, which seeks.
        drag(player, 100, 300, 300, 300);
        shadowOf(Looper.getMainLooper()).idle();
        int seeked = video.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second of playback the same drag moves one pixel further, and the position
        // still equals the earlier seek rather than about 1000 ms more.
        drag(player, -1, -1, 301, 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(seeked, video.getCurrentPosition());
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        int h = player.getWindowManager().getDefaultDisplay().getHeight(), up = h / 3;
        // step is the volume gain for a vertical drag of a third of the height. For example, with
        // height 480 and a maximum of 15, up is 160 and step is (int)(15 × 160 / 480) = 5.
        int step = (int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * (float) up / h);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // Dragging up by up pixels, from two thirds of the height to one third, raises the volume
        // by step.
        drag(player, 50, 2 * up, 50, up);
        assertEquals(5 + step, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Starting from 2 rather than 5 gives 2 + step, so the gain is added to the level at the
        // drag's start.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        drag(player, 50, 2 * up, 50, up);
        assertEquals(2 + step, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Two seconds of looper time let the controller refresh its progress bar, which is then
        // expected at 900.
        video.seekTo(900, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(900, ((SeekBar) player.findViewById(R.id.mediacontroller_progress)).getProgress());
    }

    @Test
    public void appIconOpensItsDetailWhoseButtonDownloadsAndInstalls() throws Exception {
        // As in a new process: LoadFileUtil keeps the folder of the first test's device.
        ReflectionHelpers.setStaticField(LoadFileUtil.class, "saveDir", CommonUtil.getApkDir());
        // The third app's icon opens its detail screen with the app's info in the intent.
        View icon = apps().getChildAt(2).findViewById(R.id.iv_appicon);
        tap(icon, icon);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        FindAppActivity detail = Robolectric.buildActivity(FindAppActivity.class, opened).setup().get();
        TextView state = detail.findViewById(R.id.tv_installstate);
        // The detail WebView loads a URL whose method is Market.item.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv_appdetail)).getLastLoadedUrl().contains("method=Market.item"));
        // off Wi-Fi the download stops, and the button offers it again
        detail.findViewById(R.id.ll_download).performClick();
        waitFor(() -> "请连接WIFI后再次加载".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        // After the stopped download, the label is back to the download text and no installer was
        // started.
        assertEquals("下载", state.getText().toString());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        ConnectivityManager cm = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reporting an active, connected Wi-Fi network lets the next click download.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        detail.findViewById(R.id.ll_download).performClick();
        waitFor(() -> "秒装".contentEquals(state.getText()) && shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(detail).getNextStartedActivity().getType());
        // Once the file is saved, a further click starts the installer on it, and the intent's
        // data path points at the file.
        detail.findViewById(R.id.ll_download).performClick();
        File apk = new File(shadowOf(detail).getNextStartedActivity().getData().getPath());
        String pkg = ((SpreadAppInfo) opened.getSerializableExtra("appInfo")).getPackageName();
        // The saved APK must match, byte for byte, the test resource under /portal/apk for this
        // package name.
        assertArrayEquals(getClass().getResourceAsStream("/portal/apk/" + pkg + ".apk").readAllBytes(), Files.readAllBytes(apk.toPath()));
        // A new detail screen for the same app shows the ready-to-install text at once, without a
        // new download.
        FindAppActivity reopened = Robolectric.buildActivity(FindAppActivity.class, opened).setup().get();
        assertEquals("秒装", ((TextView) reopened.findViewById(R.id.tv_installstate)).getText().toString());
    }
}
