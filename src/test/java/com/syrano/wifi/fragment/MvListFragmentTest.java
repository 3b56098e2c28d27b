/*
 * Shows MvListFragment for category "2" in a bare BaseActivity and checks paging by scroll, a
 * refresh back to page one, which item URL opens the player, and the page after the activity is
 * recreated. waitFor comes from FindFragmentTest and polls each condition until it holds.
 */
package com.syrano.wifi.fragment;

import static com.syrano.wifi.fragment.FindFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AbsListView;

import com.syrano.base.BaseActivity;
import com.syrano.base.MvInfo;
import com.syrano.wifi.AppTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class MvListFragmentTest {
    ActivityController<BaseActivity> screen;
    BaseActivity activity;
    MvListFragment page;

    @Before
    public void showCategory() throws Exception {
        screen = Robolectric.buildActivity(BaseActivity.class).setup();
        activity = screen.get();
        page = new MvListFragment(activity, "2");
        // commitNow attaches the page synchronously, so its list and adapter exist before the wait
        // starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Waits for both data and layout, so the first test's scroll-state call finds the list
        // laid out down to its last row.
        waitFor(() -> page.adapter.getCount() > 0 && laidOut());
    }

    /** The rows now listed are laid out, up to the footer; the list's data comes from another thread. */
    boolean laidOut() {
        // ListView.getCount counts the footer too, so this equality holds once the footer row is
        // the last one visible.
        return page.listView.getLastVisiblePosition() == page.listView.getCount() - 1;
    }

    List<String> titles() {
        List<String> titles = new ArrayList<String>();
        // Titles are read from pendingMvList, not from the adapter or mvList.
        for (MvInfo info : page.pendingMvList) titles.add(info.getTitle());
        return titles;
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsAgainFromPageOne() throws Exception {
        List<String> firstPage = titles();
        // Reporting the scroll as idle is the step this test uses to make the page load its next
        // page.
        page.listView.onScrollStateChanged(page.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> page.adapter.getCount() > firstPage.size());
        List<String> bothPages = titles();
        assertEquals(Arrays.asList("老街", "月亮河边", "青春纪念册", "远方", "故乡的云", "朋友别哭"), bothPages);
        // The first page must remain a prefix: the next page is appended to it, not put in its
        // place.
        assertEquals(firstPage, bothPages.subList(0, firstPage.size()));

        page.onRefresh(page.refreshLayout);
        // After the refresh, pageNum must be 1 again and the list only the first page; laidOut is
        // awaited too before the next scroll call.
        waitFor(() -> page.pageNum == 1 && titles().equals(firstPage) && laidOut());
        page.listView.onScrollStateChanged(page.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> titles().equals(bothPages));
    }

    @Test
    public void onlyAnMp4VideoOpensThePlayer() throws Exception {
        // A .png URL on the first item is the case that must not open the player.
        page.mvList.get(0).setUrl("http://media.wifi-portal.example/img/mv.png");
        page.listView.performItemClick(page.listView.getChildAt(0), 0, 0);
        waitFor(() -> "不支持播放当前格式".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Made again by the system, the page lists the same category, and a tap still plays. */
    @Test
    public void pageComesBackWithItsCategory() throws Exception {
        List<String> shown = titles();
        // recreate() destroys the activity and builds a new one, so the page is looked up again
        // from the new activity's container instead of reusing the old reference.
        screen.recreate();
        page = (MvListFragment) screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> page.adapter.getCount() > 0);
        assertEquals(shown, titles());
        page.listView.performItemClick(page.listView.getChildAt(0), 0, 0);
        // peekNextStartedActivity looks without consuming, so the poll can repeat until a start
        // appears.
        waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
    }
}
