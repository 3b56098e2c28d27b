/*
 * The start command (README). Android is the app's host; here Robolectric is: the portal
 * replacement starts (and points the JVM's http proxy at itself), Robolectric's Wi-Fi gets a few
 * scan results as a device would report them, Robolectric creates the application and the
 * launcher activity from the manifest (run as one JUnit class through JUnitCore), and the screen's
 * visible texts are printed ("[image]" for a visible picture).
 */
package com.syrano.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Arrays;

import stub.portal.PortalServer;

public class Start {

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        AppTestRunner.portal = PortalServer.start();
        Result result = new JUnitCore().run(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        AppTestRunner.portal.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(AppTestRunner.class)
    public static class Screen {
        @Test
        public void show() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
            wifi.setWifiEnabled(true);
            shadowOf(wifi).setScanResults(Arrays.asList(
                    ShadowScanResult.newInstance("WifiPortal免费WiFi", "0a:1b:2c:3d:4e:5f", "[ESS]", -48, 2437),
                    ShadowScanResult.newInstance("Home-5G", "0a:1b:2c:3d:4e:60", "[WPA2-PSK-CCMP][ESS]", -60, 5180),
                    ShadowScanResult.newInstance("CMCC", "0a:1b:2c:3d:4e:61", "[ESS]", -75, 2412)));
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = null;
            // As Android would, the host opens each screen that the one before starts.
            for (; intent != null; intent = shadowOf(app).getNextStartedActivity()) {
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                for (int i = 0; i < 40; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
        }

        static void print(View view) {
            if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
                System.out.println("[image]");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
