/*
 * Checks how the weather screen turns the service's weather text into checked boxes, and where its
 * Continue button leads. Each screen is built from the Intent produced by a real zip lookup on the
 * temperature screen. As a result, every zip used here also exercises the temperature path, and
 * the screen receives the same parceled extras it would get on a device.
 */
package com.evroren.dailylogpro.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.RainActivity;
import com.evroren.dailylogpro.SiteActivity;
import com.evroren.dailylogpro.WeatherActivity;
import com.quateren.constants.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WeatherConditionsTest extends WeatherTestCase {

	private WeatherActivity weatherScreenFor(String zip) {
		// Each call runs a full lookup for the given zip and returns a newly set-up weather
		// screen.
		return Robolectric.buildActivity(WeatherActivity.class, continueFromTemperature(zip)).setup().get();
	}

	private static CheckBox box(WeatherActivity activity, int id) {
		return (CheckBox) activity.findViewById(id);
	}

	@Test
	public void boxesArePrecheckedFromTheServiceWeatherText() {
		WeatherActivity partlyCloudy = weatherScreenFor("10001");
		// The text "Partly Cloudy" prechecks cloudy but not sunny, and the dynamic box stays
		// hidden.
		assertTrue(box(partlyCloudy, R.id.activity_weather_cloudy).isChecked());
		assertFalse(box(partlyCloudy, R.id.activity_weather_sunny).isChecked());
		assertEquals(View.GONE, box(partlyCloudy, R.id.activity_weather_dynamic).getVisibility());

		WeatherActivity clear = weatherScreenFor("85004");
		assertTrue(box(clear, R.id.activity_weather_sunny).isChecked());

		WeatherActivity fog = weatherScreenFor("94105");
		// A weather text with no fixed box, here "Fog", is shown on the dynamic box with that text
		// and is checked.
		CheckBox dynamic = box(fog, R.id.activity_weather_dynamic);
		assertEquals(View.VISIBLE, dynamic.getVisibility());
		assertEquals("Fog", dynamic.getText().toString());
		assertTrue(dynamic.isChecked());
	}

	@Test
	public void continueWithRainOpensRainElseSiteConditionsAndRecordsTheLabels() {
		// The answer for this zip prechecks rainy; the test adds windy on top of it.
		WeatherActivity rain = weatherScreenFor("98101");
		box(rain, R.id.activity_weather_windy).setChecked(true);
		rain.findViewById(R.id.activity_weather_continue).performClick();
		Intent next = shadowOf(rain).getNextStartedActivity();
		// Rainy among the checked boxes routes to RainActivity, and the weatherObject extra is
		// passed along.
		assertEquals(RainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.hasExtra("weatherObject"));
		// The labels are joined in layout order (windy before rainy), not in the order the boxes
		// were checked.
		assertEquals(box(rain, R.id.activity_weather_windy).getText() + "," + box(rain, R.id.activity_weather_rainy).getText(),
				AppConstants.pdfHashMap.get("weather"));

		WeatherActivity cloudy = weatherScreenFor("10001");
		box(cloudy, R.id.activity_weather_sunny).setChecked(true);
		cloudy.findViewById(R.id.activity_weather_continue).performClick();
		assertEquals(SiteActivity.class.getName(), started(cloudy));
		// Sunny was checked after cloudy was prechecked, yet it comes first, which again follows
		// layout order.
		assertEquals(box(cloudy, R.id.activity_weather_sunny).getText() + "," + box(cloudy, R.id.activity_weather_cloudy).getText(),
				AppConstants.pdfHashMap.get("weather"));
	}

	@Test
	public void continueWithNothingCheckedAlerts() {
		WeatherActivity activity = weatherScreenFor("10001");
		// Unchecking the one prechecked box leaves nothing checked.
		box(activity, R.id.activity_weather_cloudy).setChecked(false);
		activity.findViewById(R.id.activity_weather_continue).performClick();
		assertEquals("Please select Weather Condition(s)", alertMessage());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// When the check fails, no "weather" entry is written to the report map.
		assertNull(AppConstants.pdfHashMap.get("weather"));
	}
}
