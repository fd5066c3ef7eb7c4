/*
 * Tests the rain screen, which the weather screen opens for ZIP 98101. It checks the amount
 * prefilled from the forecast, how continue appends the amount to the "weather" entry of
 * AppConstants.pdfHashMap, and the alert for input that holds no number.
 */
package com.evroren.dailylogpro.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.RainActivity;
import com.evroren.dailylogpro.SiteActivity;
import com.evroren.dailylogpro.WeatherActivity;
import com.quateren.constants.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RainTest extends WeatherTestCase {

	/** Seattle's weather text is "Rain": the weather screen opens the rain screen. */
	private RainActivity rainScreen() {
		WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, continueFromTemperature("98101")).setup().get();
		weather.findViewById(R.id.activity_weather_continue).performClick();
		return Robolectric.buildActivity(RainActivity.class, shadowOf(weather).getNextStartedActivity()).setup().get();
	}

	@Test
	public void prefilledWithTheForecastAndContinueAppendsTheAmount() {
		RainActivity activity = rainScreen();
		EditText height = (EditText) activity.findViewById(R.id.activity_rain_height);
		// The field opens with the forecast's amount, "0.42".
		assertEquals("0.42", height.getText().toString());

		// The weather text before any amount, the base for both checks below.
		String conditions = AppConstants.pdfHashMap.get("weather");
		height.setText("0.5");
		activity.findViewById(R.id.activity_rain_continue).performClick();
		assertEquals(conditions + "(0.5 in)", AppConstants.pdfHashMap.get("weather"));
		assertEquals(SiteActivity.class.getName(), started(activity));

		// back from site conditions, a new amount replaces the first
		height.setText("0.6");
		activity.findViewById(R.id.activity_rain_continue).performClick();
		assertEquals(conditions + "(0.6 in)", AppConstants.pdfHashMap.get("weather"));
	}

	@Test
	public void emptyOrDotAlerts() {
		RainActivity activity = rainScreen();
		EditText height = (EditText) activity.findViewById(R.id.activity_rain_height);
		// Both a lone space and a dot padded with spaces count as no amount, and each gets the
		// alert.
		for (String text : new String[] { " ", " . " }) {
			height.setText(text);
			activity.findViewById(R.id.activity_rain_continue).performClick();
			assertEquals("Please enter quantity of rain", alertMessage());
		}
		// No screen is started and the weather entry has no amount added.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(AppConstants.pdfHashMap.get("weather").contains(" in)"));
	}
}
