/*
 * Deletes a download from the download list's swipe menu. The task at the swiped row is cancelled
 * and removed through DownloadManager, then dropped from the activity's lists, and the list is
 * redrawn.
 */
package com.syrano.wifi.activity;

import com.syrano.download.DownloadManager;
import com.syrano.download.DownloadTask;
import com.syrano.wifi.swipemenu.SwipeMenu;
import com.syrano.wifi.swipemenu.SwipeMenuListView;

class DeleteMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
    final DownloadListActivity activity;

    DeleteMenuItemListener(DownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        final DownloadTask task = activity.downloadTasks.get(position);
        if (task != null) {
            DownloadManager.getInstance().cancelTask(task);
            DownloadManager.getInstance().removeTask(task);
            // appInfos and downloadTasks are kept index-aligned, so both lose the same position.
            activity.appInfos.remove(position);
            activity.downloadTasks.remove(position);
            com.umeng.analytics.b.b(activity.getApplication(), "10047");
        }
        activity.refreshList();
    }
}
