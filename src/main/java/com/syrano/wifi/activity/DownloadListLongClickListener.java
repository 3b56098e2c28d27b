/*
 * Long-press handler for the download list that only shows a short toast with the pressed
 * position.
 */
package com.syrano.wifi.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class DownloadListLongClickListener implements AdapterView.OnItemLongClickListener {
    final DownloadListActivity activity;

    DownloadListLongClickListener(DownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Toast.makeText(activity.getApplicationContext(), position + " long click", Toast.LENGTH_SHORT).show();
        // Returning false reports the long press as not handled, so the item click can still fire
        // on release.
        return false;
    }
}
