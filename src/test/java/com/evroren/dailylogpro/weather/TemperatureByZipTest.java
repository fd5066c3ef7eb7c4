/*
 * Covers the zip-code path of the temperature screen. The Continue button has two roles. The first
 * click starts a lookup, which waits in the paused executor until runTasks. Only after a
 * successful answer does the button read CONTINUE, and a second click then records the temperature
 * and opens the weather screen. The tests also cover a blank zip, an unknown zip and a
 * disconnected network.
 */
package com.evroren.dailylogpro.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evroren.asyncTask.CommonAsyncTask;
import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.TemperatureActivity;
import com.evroren.dailylogpro.WeatherActivity;
import com.quateren.constants.AppConstants;
import com.quateren.model.WeatherData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

public class TemperatureByZipTest extends WeatherTestCase {

	@Test
	public void knownZipShowsTemperatureThenContinueRecordsItAndOpensWeather() {
		TemperatureActivity activity = Robolectric.setupActivity(TemperatureActivity.class);
		EditText zip = (EditText) activity.findViewById(R.id.activity_temperature_zipcode);
		EditText temperature = (EditText) activity.findViewById(R.id.activity_temperature_temperature);
		Button button = (Button) activity.findViewById(R.id.activity_temperature_continue);
		zip.setText("10001");
		button.performClick();
		// The first click only queues the lookup, so nothing has been started yet.
		assertNull(shadowOf(activity).getNextStartedActivity());
		runTasks();

		assertEquals(View.VISIBLE, temperature.getVisibility());
		assertEquals("72.50 F", temperature.getText().toString());
		assertEquals("CONTINUE", button.getText().toString());
		// After a successful lookup the zip field is locked, and the same button now navigates
		// instead of fetching.
		assertFalse(zip.isEnabled());

		button.performClick();
		// The report map stores the temperature text exactly as it is displayed.
		assertEquals("72.50 F", AppConstants.pdfHashMap.get("temperature"));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(WeatherActivity.class.getName(), next.getComponent().getClassName());
		// The weatherObject extra carries the parcelable WeatherData from the same answer, here
		// with the text "Partly Cloudy".
		assertEquals("Partly Cloudy", ((WeatherData) next.getParcelableExtra("weatherObject")).getWeather());
	}

	@Test
	public void emptyOrUnknownZipAlerts() {
		TemperatureActivity activity = Robolectric.setupActivity(TemperatureActivity.class);
		EditText zip = (EditText) activity.findViewById(R.id.activity_temperature_zipcode);
		Button button = (Button) activity.findViewById(R.id.activity_temperature_continue);
		// A zip made only of spaces is treated as empty, and the alert appears without any lookup
		// being run.
		zip.setText("  ");
		button.performClick();
		assertEquals("Please Enter Zip Code", alertMessage());

		zip.setText("99999");
		button.performClick();
		runTasks();
		assertTrue(alertMessage(), alertMessage().startsWith("No cities match"));
		// After an unknown zip the button label is not CONTINUE, so the next click does not
		// navigate; nothing has been started.
		assertFalse("CONTINUE".equals(button.getText().toString()));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void noNetworkShowsTheNetworkError() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Reports the active network as a disconnected Wi-Fi connection.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		TemperatureActivity activity = Robolectric.setupActivity(TemperatureActivity.class);
		type(activity, R.id.activity_temperature_zipcode, "10001");
		activity.findViewById(R.id.activity_temperature_continue).performClick();
		runTasks();

		assertEquals("No Network Connection. Please try again later", alertMessage());
		// The static networkerror flag must be false again once the alert has been shown. Because
		// it is static, a flag left true would carry over into later tasks in the same process.
		assertFalse(CommonAsyncTask.networkerror);
		// The temperature field stays hidden because no answer arrived.
		assertEquals(View.GONE, activity.findViewById(R.id.activity_temperature_temperature).getVisibility());
	}
}
