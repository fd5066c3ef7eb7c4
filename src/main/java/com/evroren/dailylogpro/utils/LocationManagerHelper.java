package com.evroren.dailylogpro.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.evroren.dailylogpro.TemperatureActivity;

/**
 * Looks at the GPS provider when made. While GPS is off and the user has not yet been sent to the
 * location settings (gpsState 0), it asks TemperatureActivity to show its GPS alert.
 */
public class LocationManagerHelper {
	/** Set to 1 by TemperatureActivity's GPS alert once the user opens the location settings. */
	public static int gpsState = 0;
	private LocationManager locationManager;

	public LocationManagerHelper(Activity activity) {
		locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && gpsState == 0
				&& activity instanceof TemperatureActivity) {
			((TemperatureActivity) activity).showGPSAlert();
		}
	}

	// The last fix the GPS provider knows, or null when it has none.
	public Location getLocation() {
		return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	}
}
