package com.syrano.wifi.fragment;

/**
 * Runs a second after a scan, a connect or a forget: the list and the header show the new state.
 */
class WifiListRefreshTask implements Runnable {
    final ConnectFragment connectFragment;

    WifiListRefreshTask(ConnectFragment connectFragment) {
        this.connectFragment = connectFragment;
    }

    @Override
    public void run() {
        if (connectFragment.getView() != null) {
            connectFragment.adapter.setList(connectFragment.wifiAdmin.buildScanItemList());
            connectFragment.adapter.notifyDataSetChanged();
            connectFragment.updateState();
        }
    }
}
