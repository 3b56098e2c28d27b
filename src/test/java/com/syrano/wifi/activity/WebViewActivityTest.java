/*
 * Opens the web screen on a market page and tests the JavaScript bridge end to end. The page's
 * HTML is fetched from the URL the WebView last loaded, and a regex pulls out the four arguments
 * of the first download call in it. Those arguments are passed to the bridge object registered
 * under JavaScriptInterface. A package URL with its host changed gets no download task, while the
 * real URL leads to an APK install intent and a progress callback loaded into the page. Last, the
 * chrome client's progress is checked against the screen's progress bar.
 */
package com.syrano.wifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.syrano.base.JavaScriptObject;
import com.syrano.commom.CommonUtil;
import com.syrano.download.DownloadManager;
import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.R;
import com.syrano.wifi.fragment.FindFragmentTest;

import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class WebViewActivityTest {

    /** The apps page's download button calls the bridge; the download reports back into the page. */
    @Test
    public void pageBridgeDownloadsTheAppReportsProgressAndInstalls() throws Exception {
        // The url extra is a token-bearing API URL for the market page with category 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", CommonUtil.buildTokenUrl("Market.run", "category=2"));
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity screen = controller.get();
        WebView web = screen.findViewById(R.id.wv_common);
        // the page pauses with the screen and goes on when it comes back
        controller.pause().resume();
        assertTrue(shadowOf(web).wasOnPauseCalled() && shadowOf(web).wasOnResumeCalled());
        // The \A delimiter makes Scanner return the whole stream as one token, so next() yields
        // the full page.
        String page = new Scanner(new URL(shadowOf(web).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        // The lazy groups stop at each closing quote, so the four groups capture the four quoted
        // arguments of the first match.
        Matcher call = Pattern.compile("JavaScriptInterface\\.download\\('(.*?)','(.*?)','(.*?)','(.*?)'\\)").matcher(page);
        assertTrue(call.find());

        JavaScriptObject bridge = (JavaScriptObject) shadowOf(web).getJavascriptInterface("JavaScriptInterface");
        // a package from anywhere but the portal is not fetched
        String elsewhere = call.group(3).replace("wifi-portal.example", "apps.elsewhere.example");
        bridge.download(call.group(1), call.group(2), elsewhere, call.group(4));
        assertNull(DownloadManager.getInstance().getTask(elsewhere));
        bridge.download(call.group(1), call.group(2), call.group(3), call.group(4));
        // The download finishes asynchronously, so this polls until a started activity is
        // recorded.
        FindFragmentTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(screen).getNextStartedActivity().getType());
        // The page is updated by loading a javascript: URL that calls updateProcess with the first
        // argument as its first parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:JavaInterface.updateProcess(" + call.group(1) + ","));

        // The chrome client is driven directly: a progress of 40 shows in the bar, and 100 hides
        // it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, screen.progressBar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }
}
