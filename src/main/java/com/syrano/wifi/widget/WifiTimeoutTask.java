package com.syrano.wifi.widget;

import com.syrano.commom.CommonUtil;

import java.util.TimerTask;

/**
 * Runs on the Timer thread when a connect takes too long. It ends the adding phase and the
 * attempt, and reports failure.
 */
class WifiTimeoutTask extends TimerTask {

	final WifiAdmin admin;

	WifiTimeoutTask(WifiAdmin admin) {
		this.admin = admin;
	}

	@Override
	public void run() {
		CommonUtil.logDebug("WifiAdmin", "=====timer out=======");
		admin.addingNetwork = false;
		admin.setSelectedResult(null);
		admin.onConnectFailed();
	}
}
