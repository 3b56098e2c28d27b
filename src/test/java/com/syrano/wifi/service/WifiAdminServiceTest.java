/*
 * Exercises WifiAdminService under Robolectric. A boot broadcast must start the service and no
 * activity. Offline on one of the app's own SSIDs, the service must post a non-clearable
 * notification, and its button broadcast must authenticate, remove the notification and bring the
 * internet back. A destroyed service must leave no receivers registered.
 */
package com.syrano.wifi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syrano.base.HttpRunnableTest;
import com.syrano.commom.CommonUtil;
import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.R;
import com.syrano.wifi.fragment.ConnectFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The background service: no internet on a hotspot posts the notification, its button authenticates. */
@RunWith(AppTestRunner.class)
public class WifiAdminServiceTest {

    @After
    public void offline() throws Exception {
        // The main test turns the internet back on through the gateway, so it is turned off after
        // every test for the next one.
        ConnectFragmentTest.internet(false);
    }

    @Test
    public void bootStartsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered only when the main looper runs, so the check for a started
        // service follows the idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WifiAdminService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void noInternetNotificationAndTheGatewayAuthThatEndsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectFragmentTest.internet(false);
        HttpRunnableTest.signIn("13960000002");
        // The service is only created, with no start command, and stays alive until destroy() at
        // the end.
        ServiceController<WifiAdminService> service = Robolectric.buildService(WifiAdminService.class).create();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Joining CommonUtil.OWN_SSIDS[0] while offline is the case the notification is for.
        ConnectFragmentTest.connected(CommonUtil.OWN_SSIDS[0], "02:00:00:00:61:01", 1);
        ConnectFragmentTest.waitFor(() -> shadowOf(notifications).getNotification(1000) != null);
        Notification notification = shadowOf(notifications).getNotification(1000);
        assertTrue((notification.flags & Notification.FLAG_NO_CLEAR) != 0);
        // The notification's RemoteViews are inflated into a real view, with a FrameLayout as
        // parent, so its text can be read.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals(app.getString(R.string.notification_des_login), ((TextView) view.findViewById(R.id.tv_noti_des)).getText().toString());

        // EXTRA_BTN_ID 1 picks the button whose press is expected to authenticate and remove the
        // notification.
        app.sendBroadcast(new Intent(WifiAdminService.NOTIFICATION_ACTION).putExtra(WifiAdminService.EXTRA_BTN_ID, 1));
        ConnectFragmentTest.waitFor(() -> shadowOf(notifications).getNotification(1000) == null);
        assertNull(shadowOf(notifications).getNotification(1000));
        ConnectFragmentTest.waitFor(CommonUtil::hasExternalNet);
        assertTrue(CommonUtil.hasExternalNet());
        // The one-second pause lets any late start happen before checking that the authentication
        // opened no activity.
        Thread.sleep(1000);
        assertNull(shadowOf(app).getNextStartedActivity());

        // a stopped service leaves no receivers behind
        service.destroy();
        // After destroy(), no receiver may still answer either the notification action or the
        // cancel action.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(WifiAdminService.NOTIFICATION_ACTION)));
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("com.syrano.broadcast_cancel_no")));
    }
}
