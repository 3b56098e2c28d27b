/*
 * Receives taps on SpreadFragment's list items and does nothing with them.
 */
package com.syrano.wifi.fragment;

import android.view.View;
import android.widget.AdapterView;

class SpreadItemClickListener implements AdapterView.OnItemClickListener {
    final SpreadFragment spreadFragment;

    SpreadItemClickListener(SpreadFragment spreadFragment) {
        this.spreadFragment = spreadFragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, View view, int position, long id) {
    }
}
