/*
 * Builds the swipe menu for each row of the download list: a single delete item with a solid
 * colour background, a delete icon and a fixed width.
 */
package com.syrano.wifi.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.syrano.wifi.R;
import com.syrano.wifi.swipemenu.SwipeMenu;
import com.syrano.wifi.swipemenu.SwipeMenuCreator;
import com.syrano.wifi.swipemenu.SwipeMenuItem;

class DownloadMenuCreator implements SwipeMenuCreator {

    final DownloadListActivity activity;

    DownloadMenuCreator(DownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        // The width is given in dp and converted through the activity, so the item stays 90 dp
        // wide at any screen density.
        deleteItem.setWidth(activity.dpToPx(90));
        deleteItem.setIcon(R.drawable.icon_delete_download);
        menu.addMenuItem(deleteItem);
    }
}
