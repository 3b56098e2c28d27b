/*
 * When run, calls hook on the SpreadFragment held by a SpreadHandler. SpreadHandler posts it 1000
 * ms after showing the app list.
 */
package com.syrano.wifi.fragment;

class SpreadRefreshRunnable implements Runnable {
    final SpreadHandler handler;

    SpreadRefreshRunnable(SpreadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.spreadFragment.hook();
    }
}
