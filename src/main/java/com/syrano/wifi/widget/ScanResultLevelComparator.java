/*
 * Comparator that casts both arguments to ScanResult and orders them by descending level,
 * returning 0 when the levels are equal.
 */
package com.syrano.wifi.widget;

import android.net.wifi.ScanResult;

import java.util.Comparator;

class ScanResultLevelComparator implements  Comparator<Object>{
	final WifiAdmin admin;
	ScanResultLevelComparator(WifiAdmin admin){
		this.admin = admin;
	}
	// Sorts by signal level, strongest first
	@Override
	public int compare(Object scanA, Object scanB) {
        int sign = 0;
	    ScanResult resultA = (ScanResult) scanA;
	    ScanResult resultB = (ScanResult) scanB;
        // e.g. levels -70 and -40 give 1, so the -40 result sorts ahead of the -70 one.
        if (resultA.level < resultB.level) {
            sign = 1;
        } else if (resultA.level > resultB.level) {
            sign = -1;
        }
	    return sign;
	}

}
