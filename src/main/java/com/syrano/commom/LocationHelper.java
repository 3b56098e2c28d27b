/*
 * Tracks device location through the best enabled provider, with one listener registered at a
 * time. getInstance creates a shared helper on its first call, and startLocating replaces any
 * earlier registration.
 */
package com.syrano.commom;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

public class LocationHelper {
	// 默认的定位方式
	private LocationManager locationManager = null;
	private LocationListener locationListener;
	
	private static LocationHelper instance = null;
	private String LOCATION_TAG = "LocationFound";
	
	public static LocationHelper getInstance() {
		if(instance == null) {
			instance = new LocationHelper();
		}
		return instance;
	}

	public LocationHelper() {
		locationListener = new LocationListenerImpl(this);
	}
	Location lastLocation = null;
	public void startLocating(Context context) {
		// Unregistering first keeps a repeated start from adding the listener twice.
		stopLocating();
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		// enabledOnly is true, so this is null when no matching provider is on, and then nothing
		// is registered.
		String provider = locationManager.getBestProvider(criteria, true);
		CommonUtil.logDebug(LOCATION_TAG, "==provider===" + provider);
		if (provider != null) {
			lastLocation = locationManager.getLastKnownLocation(provider);
			// Updates are requested at most every 10 ms with no minimum distance. lastLocation
			// above is the provider's cached fix and may be null.
			locationManager.requestLocationUpdates(provider, 10L, 0F,
					locationListener);
		}
	}

	public void stopLocating() {
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
		}
		locationManager = null;
	}
	
	public Location getLastLocation() {
		return lastLocation;
	}

}
