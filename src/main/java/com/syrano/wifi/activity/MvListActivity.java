/*
 * Shows one pager page per category passed in the intent as CateTabInfo items, each page an
 * MvListFragment for that category's ID. Category names are first copied into a static list, which
 * then drives the inflated radio buttons in the scrolling tab bar. The pager adapter keeps its own
 * reference to the category list. onCreate must run collectTabNames before buildTabButtons, and
 * the listeners are attached only once both tabs and pager exist.
 */
package com.syrano.wifi.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.syrano.base.CateTabInfo;
import com.syrano.wifi.R;
import com.syrano.wifi.fragment.MvListFragment;
import com.syrano.wifi.view.MvTabHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class MvListActivity extends FragmentActivity {
    private static String TAG = "MvListActivity";
    RadioGroup tabGroup;
    ViewPager viewPager;
    private int tabWidth;

    MvTabHorizontalScrollView tabScrollView;
    // 导航栏
    private RelativeLayout navLayout;
    private LayoutInflater inflater;
    private TabFragmentPagerAdapter pagerAdapter;
    //默認第一個標簽
    int selectedTabLeft = 0;
    private List cateTabs;
    /**
     * Static, so every new instance clears and refills it and all instances share the latest list.
     * The adapter counts its own cateTabs instead.
     */
    static List<String> cateTabNames = new ArrayList<>();
    View selectedTabView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mv_list);
        // Tab names and pager pages both come from this list, so their order matches index for
        // index.
        cateTabs = getIntent().getExtras().getParcelableArrayList("cateTab");
        collectTabNames();
        bindViews();
        setupViewPager();
        setListeners();
        // Marks the first tab selected before any page change happens; with no categories there is
        // no child and nothing is marked.
        selectedTabView = tabGroup.getChildAt(0);
        if (selectedTabView != null) {
            selectedTabView.setSelected(true);
        }
    }

    private void collectTabNames() {
        // Cleared first so names from an earlier screen do not pile up in the shared list.
        cateTabNames.clear();
        if (cateTabs != null) {
            for (int i = 0; i < cateTabs.size(); i++) {
                CateTabInfo cateTabInfo = (CateTabInfo) cateTabs.get(i);
                cateTabNames.add(cateTabInfo.getName());
            }
        }
    }

    private void bindViews() {
        navLayout = (RelativeLayout) findViewById(R.id.rl_nav);
        tabScrollView = (MvTabHorizontalScrollView) findViewById(R.id.mHsv);
        tabGroup = (RadioGroup) findViewById(R.id.rg_nav_content);
        viewPager = (ViewPager) findViewById(R.id.vp_mvList);
    }

    private void setListeners() {
        viewPager.setOnPageChangeListener(new MvPageChangeListener(MvListActivity.this));
        tabGroup.setOnCheckedChangeListener(new MvCategoryCheckListener(MvListActivity.this));
    }

    /**
     * ViewPager适配器
     */
    private void setupViewPager() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 每个标签宽 80dp
        tabWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getApplicationContext()
                .getResources().getDisplayMetrics());
        // Hands the scroll view the nav layout and this activity before the tabs are built.
        tabScrollView.setNavLayout(navLayout, MvListActivity.this);
        // 填充RadioGroup容器
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        buildTabButtons();
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), MvListActivity.this,
                cateTabs);
        viewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive, so nearby category lists are not
        // rebuilt when moving one or two tabs.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * 填充RadioGroup容器
     */
    private void buildTabButtons() {
        // Removes any earlier buttons so a rebuild never doubles the tabs.
        tabGroup.removeAllViews();
        for (int i = 0; i < cateTabNames.size(); i++) {
            RadioButton tab = (RadioButton) inflater.inflate(R.layout.sync_nav_radiogroup_item, null);
            // Ids are the indexes 0..n-1, matching the pager positions of the same categories.
            tab.setId(i);
            tab.setText(cateTabNames.get(i));
            // Each tab is a fixed 80 dp wide, e.g. 160 px at density 2.0, and as tall as the
            // group.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            tab.setLayoutParams(params);
            tabGroup.addView(tab);
        }
    }

    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List cateTabs;
        private Context context;

        public TabFragmentPagerAdapter(FragmentManager fm, Context context, List cateTabs) {
            super(fm);
            this.context = context;
            this.cateTabs = cateTabs;
        }

        @Override
        public Fragment getItem(int position) {

            CateTabInfo cateTabInfo = (CateTabInfo) cateTabs.get(position);
            // A new fragment is built each time the adapter asks for one; FragmentPagerAdapter
            // calls this only when no fragment already exists for that position.
            Fragment fragment = new MvListFragment(context, cateTabInfo.getID());
            return fragment;
        }

        @Override
        public int getCount() {
            // The adapter's own list, so a later screen's categories do not change it.
            return cateTabs == null ? 0 : cateTabs.size();
        }
    }
}
