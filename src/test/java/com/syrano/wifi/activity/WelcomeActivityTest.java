/*
 * Tests the welcome screen's two kinds of start and its crash handler. On a first run, a
 * three-page guide shows, and the start button on the last page stores the shown flag and hands
 * over to the main screen. On a later start the guide is skipped, and a deep link also signs the
 * user in at the test portal. next replays the handed-over intent the way Android would, and idle
 * gives background work time while running the main looper. The crash test swaps the process-wide
 * default handler and puts it back in finally, so later tests see the one that was there before.
 */
package com.syrano.wifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.syrano.base.HttpRunnableTest;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.R;
import com.syrano.wifi.service.WifiAdminService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Sleeps and runs the main looper ten times, 50 ms apart, about half a second in all, so work
     * posted from other threads reaches the UI; callers that need longer call it in a loop.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the screen the welcome screen handed over to, as Android would. */
    static WifiFreeActivity next(WelcomeActivity welcome) {
        // The handover is complete only when the welcome screen has finished itself and started
        // WifiFreeActivity; that intent is then used to build the main screen.
        assertTrue(welcome.isFinishing());
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WifiFreeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WifiFreeActivity.class, intent).setup().get();
    }

    @Test
    public void firstRunGuidePagesThenStartButtonOpensTheMainScreen() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager guide = (ViewPager) welcome.findViewById(R.id.pagerGuide);
        assertEquals(3, guide.getAdapter().getCount());
        assertFalse(welcome.isFinishing());
        // Index 2 is the last of the three pages; idling lets the pager create its views.
        guide.setCurrentItem(2);
        idle();
        // The start button is read from the pager's last child view.
        View start = guide.getChildAt(guide.getChildCount() - 1).findViewById(R.id.start_btn);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // The click stores shownum as 1, and the later-start test sets this same value to skip the
        // guide.
        assertEquals("1", CommonUtil.getSharedPreference("shownum"));
        WifiFreeActivity main = next(welcome);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        // The main screen opens on the wifi tab and starts WifiAdminService.
        assertTrue(((RadioButton) main.findViewById(R.id.tab_wifi)).isChecked());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(WifiAdminService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Turned while the guide shows, the screen comes back with the same pages; the last has the start button. */
    @Test
    public void guideComesBackWhenTheScreenIsMadeAgain() throws Exception {
        ActivityController<WelcomeActivity> screen = Robolectric.buildActivity(WelcomeActivity.class).setup();
        ((ViewPager) screen.get().findViewById(R.id.pagerGuide)).setCurrentItem(2);
        idle();
        // recreate destroys and rebuilds the activity as a rotation would; the pager's fragments
        // come back from the fragment manager under the tag android:switcher:<pager
        // id>:<position>, which is how the last page is found.
        screen.recreate();
        idle();
        Fragment last = screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pagerGuide + ":2");
        assertEquals(View.VISIBLE, last.getView().findViewById(R.id.start_btn).getVisibility());
    }

    /** A later start, here by the deep link, which also lets the user through the gateway. */
    @Test
    public void laterStartGoesStraightToTheMainScreenAndDeepLinkAuthenticates() throws Exception {
        // Marking the guide as shown and signing in first puts the app in the later-start state;
        // the portal is set to unauthenticated so that the gateway sign-in can be seen.
        CommonUtil.saveSharedPreference("shownum", "1");
        HttpRunnableTest.signIn("13910000005");
        AppTestRunner.portal.setAuthenticated(false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.syrano.wifi://start?next=1"));
        Application app = RuntimeEnvironment.getApplication();
        // Checks that the manifest routes the custom-scheme link to WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, link).setup().get();
        // On a later start no guide view is inflated.
        assertNull(welcome.findViewById(R.id.pagerGuide));
        next(welcome);
        // The gateway sign-in is asynchronous; up to 100 idle rounds give it about 50 seconds.
        for (int i = 0; i < 100 && !CommonUtil.hasExternalNet(); i++) idle();
        assertTrue(CommonUtil.hasExternalNet());
    }

    /** A crash is written to the day's log, then handed to the handler in place before, which ends the app. */
    @Test
    public void crashIsLoggedThenHandedOn() throws Exception {
        // The default handler is global to the JVM, so the old one is kept here and restored in
        // finally even if an assertion fails.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        try {
            RuntimeException crash = new RuntimeException("crash at start");
            // The handler is created after the collecting lambda is installed, so the same
            // Throwable must reach that lambda exactly once.
            new CrashLogHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(Arrays.asList(crash), handedOn);
            // The first file in the log directory is read as UTF-8 and must contain the crash
            // message.
            File[] logs = new File(CommonUtil.getLogDir()).listFiles();
            assertTrue(new String(Files.readAllBytes(logs[0].toPath()), "UTF-8").contains("crash at start"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
