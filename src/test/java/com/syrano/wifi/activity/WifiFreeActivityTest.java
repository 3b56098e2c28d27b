/*
 * Checks that the main screen's bottom tabs and its selectPage method drive the same pager and
 * keep the tab radio buttons in step.
 */
package com.syrano.wifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.syrano.wifi.AppTestRunner;
import com.syrano.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class WifiFreeActivityTest {

    /** A tab tap switches the page; so does a fragment's selectPage, after which taps still work. */
    @Test
    public void tabTapSwitchesThePage() throws Exception {
        WifiFreeActivity main = Robolectric.buildActivity(WifiFreeActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        // Tabs map to pager positions: find is 1, mine is 2, and wifi is 0.
        main.findViewById(R.id.tab_find).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.tab_mine).performClick();
        assertEquals(2, pager.getCurrentItem());
        WelcomeActivityTest.idle();
        // 6 is outside the tab range 0 to 2, yet the pager ends at position 0 with the wifi tab
        // checked; the tap after it shows that tabs still switch pages.
        main.selectPage(6);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.tab_wifi)).isChecked());
        main.findViewById(R.id.tab_mine).performClick();
        assertEquals(2, pager.getCurrentItem());
    }
}
