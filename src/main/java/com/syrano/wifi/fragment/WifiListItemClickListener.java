package com.syrano.wifi.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.syrano.base.MyScanResult;

/**
 * The header and the footer give no MyScanResult, and section labels have no ScanResult.
 */
class WifiListItemClickListener implements AdapterView.OnItemClickListener {
    final ConnectFragment connectFragment;

    WifiListItemClickListener(ConnectFragment connectFragment) {
        this.connectFragment = connectFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof MyScanResult && ((MyScanResult) item).getScanResult() != null) {
            connectFragment.onScanResultClicked(((MyScanResult) item).getScanResult());
        }
    }
}
