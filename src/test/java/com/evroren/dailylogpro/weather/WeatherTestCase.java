package com.evroren.dailylogpro.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Parcel;
import android.widget.Button;

import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.TemperatureActivity;
import com.evroren.testsupport.AppTestCase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Weather tests talk to the weather stand-in (stubs/weather-server) at R.string.weather_service_url.
 * Background work is held until runTasks(), which runs it and then idles the main looper. GPS is
 * on with no fix unless a test says otherwise, so the temperature screen starts without lookups.
 */
public abstract class WeatherTestCase extends AppTestCase {
	private PausedExecutorService executor;
	protected ShadowLocationManager locationManager;

	@Before
	public void holdBackgroundWorkAndTurnGpsOn() {
		executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		locationManager = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE));
		locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
	}

	protected void runTasks() {
		executor.runAll();
		idle();
	}

	/**
	 * Fetches the weather of zip on the temperature screen and returns the Intent that Continue
	 * starts, passed through a Parcel as it is between screens on a device.
	 */
	protected Intent continueFromTemperature(String zip) {
		TemperatureActivity activity = Robolectric.setupActivity(TemperatureActivity.class);
		type(activity, R.id.activity_temperature_zipcode, zip);
		Button button = (Button) activity.findViewById(R.id.activity_temperature_continue);
		button.performClick();
		runTasks();
		assertEquals("CONTINUE", button.getText().toString());
		button.performClick();
		Parcel parcel = Parcel.obtain();
		shadowOf(activity).getNextStartedActivity().writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent intent = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return intent;
	}
}
