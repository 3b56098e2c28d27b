/*
 * Keeps the MV category tabs, the pager and the scrolling tab strip in step when a category radio
 * button is checked. The checked id is used directly as the child index of tabGroup and as the
 * page index, so each tab's id must equal its position. The listener moves the selected state to
 * the new tab and switches the page. It then records the tab's left edge in selectedTabLeft and
 * scrolls the strip.
 */
package com.syrano.wifi.activity;

import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.HashMap;

class MvCategoryCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MvListActivity activity;

    MvCategoryCheckListener(MvListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids with no matching child are ignored entirely.
        if (activity.tabGroup.getChildAt(checkedId) != null) {
            if (activity.selectedTabView != null && activity.selectedTabView.isSelected()) {
                activity.selectedTabView.setSelected(false);
            }
            activity.selectedTabView = activity.tabGroup.getChildAt(checkedId);
            activity.selectedTabView.setSelected(true);

            //动画效果
            TranslateAnimation animation = new TranslateAnimation(activity.selectedTabLeft,
                    ((RadioButton) activity.tabGroup.getChildAt(checkedId)).getLeft(), 0f, 0f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(100);
            animation.setFillAfter(true);
            activity.viewPager.setCurrentItem(checkedId);
            //动画效果
            activity.selectedTabLeft = ((RadioButton) activity.tabGroup.getChildAt(checkedId)).getLeft();
            // For tabs past the second, the scroll target is the tab's left minus the third tab's
            // left, which brings the chosen tab to where the third tab sits. For example, lefts 0,
            // 120, 240, 360 and checkedId 3 give 360 - 240 = 120. For the first two tabs left
            // stays 0, so the target is not positive.
            int left = 0;
            if (checkedId > 1) {
                left = ((RadioButton) activity.tabGroup.getChildAt(checkedId)).getLeft();
            }
            // with fewer than three tabs all of them fit, and nothing scrolls
            if (activity.tabGroup.getChildAt(2) != null) {
                activity.tabScrollView.smoothScrollTo(left - ((RadioButton) activity.tabGroup.getChildAt(2)).getLeft(), 0);
            }

            // The map carries the checked tab's label under the key "category".
            HashMap<String, String> categoryChooseMap = new HashMap<String, String>();
            categoryChooseMap.put("category", ((RadioButton) activity.tabGroup.getChildAt(checkedId)).getText().toString());
            com.umeng.analytics.b.a(activity
                            .getApplicationContext(),
                    "10033", categoryChooseMap);
        }
    }
}
