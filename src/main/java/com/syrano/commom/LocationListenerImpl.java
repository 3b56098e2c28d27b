/*
 * Location callback that writes each update into the helper's lastLocation field, so the helper
 * keeps the most recent fix received; status and provider changes are ignored.
 */
package com.syrano.commom;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * 定位回调: 把最新的位置存入 LocationHelper
 */
class LocationListenerImpl implements LocationListener {

	private final LocationHelper helper;

	LocationListenerImpl(LocationHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onLocationChanged(Location location) {
		helper.lastLocation = location;
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
