/*
 * Starts a new MvPlayThread for each tapped list position. The thread reads the item and writes
 * its check result into played here.
 */
package com.syrano.wifi.fragment;

import android.view.View;
import android.widget.AdapterView;

class MvItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Set by MvPlayThread to the result of CommonUtil.isMp4Url for the last tapped item.
     */
    boolean played;
    final MvListFragment mvListFragment;

    MvItemClickListener(MvListFragment mvListFragment) {
        this.mvListFragment = mvListFragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, View view, int position, long id) {
        new MvPlayThread(this, position).start();
    }
}
