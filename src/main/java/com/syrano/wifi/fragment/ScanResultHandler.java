package com.syrano.wifi.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.syrano.wifi.R;

/**
 * connectHandler: rebuilds the list. 0 the portal's answer to WiFi.checkExist, 1 a connect, 2 a
 * connect that timed out.
 */
class ScanResultHandler extends Handler {
    final ConnectFragment connectFragment;

    ScanResultHandler(ConnectFragment connectFragment) {
        this.connectFragment = connectFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (connectFragment.getView() == null) {
            return;
        }
        connectFragment.adapter.setList(connectFragment.wifiAdmin.buildScanItemList());
        connectFragment.refreshList();
        if (msg.what == 1) {
            connectFragment.checkExistWifi();
        } else if (msg.what == 2) {
            Toast.makeText(connectFragment.getActivity(), R.string.wifi_linked_failure,
                    Toast.LENGTH_SHORT).show();
        }
        connectFragment.updateState();
    }
}
