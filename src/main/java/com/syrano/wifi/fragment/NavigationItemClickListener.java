package com.syrano.wifi.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Grid entries in the order of the navigation arrays: news, jokes, MV, games, apps. The MV entry
 * opens the MV categories, the others their "more" page.
 */
class NavigationItemClickListener implements AdapterView.OnItemClickListener {
    final FindFragment fragment;

    NavigationItemClickListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 2) {
            fragment.openMvList();
        } else {
            fragment.openWebUrl(fragment.getMoreUrl(position));
        }
    }
}
