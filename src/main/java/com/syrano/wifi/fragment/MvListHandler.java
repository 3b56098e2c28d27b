/*
 * Applies list-loading results to MvListFragment on the handler's thread. Message 2 finishes the
 * pull-to-refresh, message 4 puts a new list into the adapter, and message 5 steps paging back
 * after a failed load.
 */
package com.syrano.wifi.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class MvListHandler extends Handler {
    final MvListFragment mvListFragment;

    MvListHandler(MvListFragment mvListFragment) {
        super();
        this.mvListFragment = mvListFragment;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            mvListFragment.refreshLayout.refreshFinish(0);
        }
        if (msg.what == 4) {
            // Clears pendingMvList and then copies msg.obj into it, so the adapter is given
            // pendingMvList rather than the sender's mvList.
            mvListFragment.pendingMvList.clear();
            mvListFragment.pendingMvList.addAll((List) msg.obj);
            mvListFragment.adapter.setList(mvListFragment.pendingMvList);
            mvListFragment.adapter.notifyDataSetChanged();
            // arg1 is passed straight through: senders use 1 after a refresh, 2 after a load-more,
            // and 0 or 1 taken from hasMore.
            mvListFragment.listView.loadComplete(msg.arg1);
        }
        if (msg.what == 5) {
            // Steps pageNum back by one after a failed load, for example from 3 to 2.
            mvListFragment.pageNum = mvListFragment.pageNum - 1;
            mvListFragment.listView.loadError();
        }
    }
}
