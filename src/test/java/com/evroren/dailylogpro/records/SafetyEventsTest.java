/*
 * Drives the safety question, safety list, add-safety and events screens through Robolectric and
 * checks what each one shows and starts. Both tests first store a job and make it current with
 * currentJob. Each next screen is built from the Intent the previous one started, so it gets the
 * extras the app sent.
 */
package com.evroren.dailylogpro.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evroren.dailylogpro.AddSafetyActivity;
import com.evroren.dailylogpro.DeliveriesActivity;
import com.evroren.dailylogpro.EventsActivity;
import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.SafetyActivity;
import com.evroren.dailylogpro.SafetyListActivity;
import com.quateren.constants.AppConstants;
import com.quateren.model.Job;
import com.quateren.model.Safety;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SafetyEventsTest extends RecordsTestCase {
	/**
	 * Id of the list view that holds one row per infraction on the safety list screen; rows and
	 * rowText read it.
	 */
	private static final int LIST = R.id.activity_safety_list_contractorlist;

	@Test
	public void addedInfractionIsListedForTheCurrentJobOnly() {
		Job job = currentJob("Mall");
		// This entry carries the current job's id plus one, so it belongs to another job; the
		// zero-row check below shows the list leaves it out.
		AppConstants.safetyHashMap.put(100, new Safety("Other job", "A", "B", job.getJobId() + 1));
		SafetyActivity question = Robolectric.setupActivity(SafetyActivity.class);
		// No goes straight to the events screen instead of the infraction list.
		click(question, R.id.activity_safety_no);
		assertEquals(EventsActivity.class.getName(), started(question));
		click(question, R.id.activity_safety_yes);
		ActivityController<SafetyListActivity> list = Robolectric.buildActivity(SafetyListActivity.class,
				shadowOf(question).getNextStartedActivity()).setup();
		assertEquals(0, rows(list.get(), LIST));

		click(list.get(), R.id.activity_safety_list_add_safety);
		// The add screen's Intent is taken before pause, and the row count is checked only after
		// resume, as when the user comes back from the add screen.
		Intent intent = shadowOf(list.get()).getNextStartedActivity();
		list.pause();
		AddSafetyActivity add = Robolectric.buildActivity(AddSafetyActivity.class, intent).setup().get();
		type(add, R.id.activity_add_safety_safetyname, "No hard hat");
		type(add, R.id.activity_add_safety_involved_by, "Bolt crew");
		// The corrected-by field is still blank here, so continue must alert and keep the add
		// screen open.
		click(add, R.id.activity_add_safety_continue);
		assertEquals("All fields are required", alertMessage());
		assertFalse(add.isFinishing());
		type(add, R.id.activity_add_safety_corrected_by, "Foreman");
		click(add, R.id.activity_add_safety_continue);
		assertTrue(add.isFinishing());
		list.resume();
		assertEquals(1, rows(list.get(), LIST));
		assertEquals("No hard hat", rowText(list.get(), LIST, 0, R.id.adapter_safety_safetyname));
		click(list.get(), R.id.activity_safety_list_continue);
		assertEquals(EventsActivity.class.getName(), started(list.get()));
	}

	@Test
	public void eventDescriptionIsRequiredAndKeptForTheJob() {
		currentJob("Mall");
		EventsActivity events = Robolectric.setupActivity(EventsActivity.class);
		// Text of only spaces counts as empty: it gets the alert and no next screen.
		type(events, R.id.activity_add_events_eventdescription, "  ");
		click(events, R.id.activity_events_continue);
		assertEquals("Please enter day's event description.", alertMessage());
		assertNull(started(events));

		type(events, R.id.activity_add_events_eventdescription, "Poured the slab");
		click(events, R.id.activity_events_continue);
		assertEquals(DeliveriesActivity.class.getName(), started(events));
		// A fresh events screen shows the saved text, so the description outlives the activity
		// that took it.
		events = Robolectric.setupActivity(EventsActivity.class);
		assertEquals("Poured the slab", text(events, R.id.activity_add_events_eventdescription));
	}
}
