/*
 * Runs SpreadFragment's app-list events on the handler's thread. Message 1 launches the intent for
 * a finished download, 2 shows the rebuilt appList, 3 launches an app from msg.obj, 4 queues a
 * download and 5 shows its progress. For 1, 4 and 5, arg1 carries the list position.
 */
package com.syrano.wifi.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.syrano.commom.CommonUtil;
import com.syrano.wifi.R;

import java.util.Collections;

class SpreadHandler extends Handler {
    final SpreadFragment spreadFragment;

    SpreadHandler(SpreadFragment spreadFragment) {
        super();
        this.spreadFragment = spreadFragment;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            CommonUtil.logDebug("SpreadFragment", "=======handleMessage===========");
            CommonUtil.launchIntent((Intent) msg.obj);
            spreadFragment.updateTagText(msg.arg1, R.string.download_install);
            // After the intent is launched, updateInstallState is given the position with 2 and 0.
            spreadFragment.updateInstallState(msg.arg1, 2, 0);
        } else if (msg.what == 2) {
            // Reverses appList in place before giving it to the adapter, so items appear in the
            // opposite order from the one SpreadAppListCallback added them in.
            Collections.reverse(spreadFragment.appList);
            spreadFragment.adapter.setList(spreadFragment.appList);
            CommonUtil.logDebug("SpreadFragment", "=======mSpreradList=====" + spreadFragment.appList.size());
            spreadFragment.adapter.notifyDataSetChanged();
            // A new Handler posts SpreadRefreshRunnable, which calls the fragment's hook 1000 ms
            // after the list is shown.
            new Handler().postDelayed(new SpreadRefreshRunnable(this), 1000);
        } else if (msg.what == 3) {
            // msg.obj must be non-null, since toString is called on it to get the name that is
            // launched.
            CommonUtil.launchApp(msg.obj.toString());
        } else if (msg.what == 4) {
            spreadFragment.updateTagText(msg.arg1, R.string.download_wait);
            spreadFragment.addDownload(msg.arg1);
        } else if (msg.what == 5) {
            // The percentage in msg.obj is passed to updateTagText as a string along with the
            // progress text resource.
            spreadFragment.updateTagText(msg.arg1, R.string.download_progress, msg.obj.toString());
        }
    }
}
