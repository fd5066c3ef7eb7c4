/*
 * Covers the GPS path of the temperature screen. Before starting the activity, each test sets up
 * the shadow location manager that WeatherTestCase enables in its @Before, giving it either a last
 * known fix or GPS turned off. setupActivity runs the activity through resume. Any lookup started
 * there waits in the paused executor until runTasks runs it and idles the main looper. For that
 * reason, every assertion on the service's answer comes after runTasks.
 */
package com.evroren.dailylogpro.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.TemperatureActivity;
import com.evroren.dailylogpro.utils.LocationManagerHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class TemperatureByLocationTest extends WeatherTestCase {

	/**
	 * Registers the fix as the GPS provider's last known location. It must be called before
	 * setupActivity, because the fix is read while the activity is being brought up.
	 */
	private void lastKnownLocation(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	@Test
	public void gpsOnWithAKnownLocationFillsTheTemperatureOnResume() {
		lastKnownLocation(47.6062, -122.3321); // Seattle
		TemperatureActivity activity = Robolectric.setupActivity(TemperatureActivity.class);
		runTasks();

		EditText temperature = (EditText) activity.findViewById(R.id.activity_temperature_temperature);
		assertEquals(View.VISIBLE, temperature.getVisibility());
		// The text is compared exactly, so both the two-decimal format and the " F" suffix are
		// part of what is checked.
		assertEquals("54.30 F", temperature.getText().toString());
		// Once location has produced a temperature, the zip field is hidden and the button already
		// reads CONTINUE.
		assertEquals(View.GONE, activity.findViewById(R.id.activity_temperature_zipcode).getVisibility());
		assertEquals("CONTINUE", ((Button) activity.findViewById(R.id.activity_temperature_continue)).getText().toString());
	}

	@Test
	public void locationTheServiceDoesNotKnowAlerts() {
		lastKnownLocation(0.5, -30.25); // the open sea
		TemperatureActivity activity = Robolectric.setupActivity(TemperatureActivity.class);
		runTasks();

		// The actual message is passed as the assertion message so that a failure shows it. Only
		// the prefix is fixed.
		assertTrue(alertMessage(), alertMessage().startsWith("Not able to get temperature"));
		// When the lookup fails, the zip field stays visible so the user can enter a zip code
		// instead.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_temperature_zipcode).getVisibility());
	}

	@Test
	public void gpsOffShowsTheGpsAlertUntilTheUserOpensSettings() {
		locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		TemperatureActivity activity = Robolectric.setupActivity(TemperatureActivity.class);
		// Exactly one dialog, the GPS prompt, is shown during setup.
		assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
		assertTrue(alertMessage().contains("Would Like to Use Your Current Location"));

		// The negative button is the one that opens the location settings; afterwards the static
		// gpsState holds 1.
		pressAlertButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals(1, LocationManagerHelper.gpsState);

		// Clears the record of shown dialogs. Without this, the first launch's alert would still
		// be the latest one, and the null check below would fail.
		ShadowAlertDialog.reset();
		Robolectric.setupActivity(TemperatureActivity.class);
		// gpsState is still 1 from the earlier button press, so a fresh screen shows no GPS
		// prompt. This only works because that state outlives the activity.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
