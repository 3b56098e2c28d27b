/*
 * Adds SpreadFragment to a bare BaseActivity, waits for its four recommended rows, and clicks the
 * first row's download button until an install intent is started. waitFor comes from
 * DownloadManagerTest and also hands back the intent that the activity started.
 */
package com.syrano.wifi.fragment;

import static com.syrano.download.DownloadManagerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.syrano.base.BaseActivity;
import com.syrano.download.DownloadManagerTest;
import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class SpreadFragmentTest {

    /** The recommended apps are listed from the star list; a row's button downloads one to the installer. */
    @Test
    public void rowDownloadEndsInInstaller() throws Exception {
        DownloadManagerTest.restartProcess();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SpreadFragment fragment = new SpreadFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = (ListView) fragment.getView().findViewById(R.id.spread_listView);
        // Rows appear only after the list has loaded, so the child count is polled rather than
        // read once.
        waitFor(() -> list.getChildCount() == 4);

        // the star list [1, 2, 11, 12] is shown reversed
        assertTrue(fragment.adapter.getItem(0).getApkUrl().endsWith("/com.example.portal.racer.apk"));
        Button button = (Button) list.getChildAt(0).findViewById(R.id.spread_download);
        assertEquals("下载", button.getText().toString());
        // The same button object is read again after the install intent, so its label must change
        // on that row once the download has finished.
        button.performClick();
        Intent install = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        // The package-archive MIME type on the started intent is what marks it as an install
        // request.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("安装", button.getText().toString());
    }
}
