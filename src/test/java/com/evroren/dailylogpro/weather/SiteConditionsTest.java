/*
 * Checks the site-conditions screen under Robolectric. Pressing Continue with no box checked must
 * show an alert and start nothing. Pressing it with two boxes checked must store their labels
 * under "site_conditions" in the shared report map, joined by a comma in layout order, and then
 * open the contractors screen.
 */
package com.evroren.dailylogpro.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.evroren.dailylogpro.ContractorsActivity;
import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.SiteActivity;
import com.quateren.constants.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SiteConditionsTest extends WeatherTestCase {

	@Test
	public void atLeastOneBoxThenTheLabelsGoToTheReportAndContractorsOpen() {
		SiteActivity activity = Robolectric.setupActivity(SiteActivity.class);
		activity.findViewById(R.id.activity_site_continue).performClick();
		assertEquals("Please select Site Condition(s)", alertMessage());
		// A null next intent shows that the empty-selection check returns before any navigation.
		assertNull(shadowOf(activity).getNextStartedActivity());

		CheckBox second = (CheckBox) activity.findViewById(R.id.activity_site_rainy);
		CheckBox fourth = (CheckBox) activity.findViewById(R.id.activity_site_overcast);
		second.setChecked(true);
		fourth.setChecked(true);
		activity.findViewById(R.id.activity_site_continue).performClick();
		// The expected value is built from the boxes' own text, so a wording change in the layout
		// does not break this check, but the rainy-then-overcast order does matter.
		assertEquals(second.getText() + "," + fourth.getText(), AppConstants.pdfHashMap.get("site_conditions"));
		assertEquals(ContractorsActivity.class.getName(), started(activity));
	}
}
