/*
 * Robolectric tests of the delivery and change questions and their list screens. Each test makes
 * one job current, plants an entry of another job straight into the shared in-memory map, and
 * checks that the list shows only what is added for the current job. Both tests also check where
 * No and the list's continue button lead, and that the add screen refuses to finish with one field
 * empty.
 */
package com.evroren.dailylogpro.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evroren.dailylogpro.AddChangesActivity;
import com.evroren.dailylogpro.AddDeliveriesActivity;
import com.evroren.dailylogpro.AddPhotosActivity;
import com.evroren.dailylogpro.ChangesActivity;
import com.evroren.dailylogpro.ChangesListActivity;
import com.evroren.dailylogpro.DeliveriesActivity;
import com.evroren.dailylogpro.DeliveriesListActivity;
import com.evroren.dailylogpro.R;
import com.quateren.constants.AppConstants;
import com.quateren.model.Changes;
import com.quateren.model.Deliveries;
import com.quateren.model.Job;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class DeliveriesChangesTest extends RecordsTestCase {
	/**
	 * Rows of both list screens carry their name in the view with this id, so one constant serves
	 * both tests.
	 */
	private static final int NAME = R.id.adapter_safety_safetyname;

	@Test
	public void addedDeliveryIsListedForTheCurrentJobOnly() {
		Job job = currentJob("Mall");
		// Key 100 and a jobId one above the current job's make an entry that must not be listed;
		// the zero rows checked below show it is filtered out.
		AppConstants.deliveriesHashMap.put(100, new Deliveries("Other job", "x", job.getJobId() + 1));
		DeliveriesActivity question = Robolectric.setupActivity(DeliveriesActivity.class);
		click(question, R.id.activity_deliveries_no);
		// No skips deliveries and leads to the changes question, the same screen the list's
		// continue button opens at the end.
		assertEquals(ChangesActivity.class.getName(), started(question));
		click(question, R.id.activity_deliveries_yes);
		ActivityController<DeliveriesListActivity> list = Robolectric.buildActivity(DeliveriesListActivity.class,
				shadowOf(question).getNextStartedActivity()).setup();
		int listId = R.id.activity_deliveries_list_deliverieslist;
		assertEquals(0, rows(list.get(), listId));

		click(list.get(), R.id.activity_deliveries_list_add_deliveries);
		Intent intent = shadowOf(list.get()).getNextStartedActivity();
		list.pause();
		AddDeliveriesActivity add = Robolectric.buildActivity(AddDeliveriesActivity.class, intent).setup().get();
		type(add, R.id.activity_add_deliveries_deliveryname, "Rebar");
		click(add, R.id.activity_add_deliveries_continue);
		// A name without a description is refused with the alert and the add screen stays open;
		// once both are typed it finishes.
		assertEquals("All fields are required", alertMessage());
		assertFalse(add.isFinishing());
		type(add, R.id.activity_add_deliveries_workdescription, "2 tons");
		click(add, R.id.activity_add_deliveries_continue);
		assertTrue(add.isFinishing());
		// The new row must appear once the list resumes after the add screen finishes.
		list.resume();
		assertEquals(1, rows(list.get(), listId));
		assertEquals("Rebar", rowText(list.get(), listId, 0, NAME));
		click(list.get(), R.id.activity_deliveries_list_continue);
		assertEquals(ChangesActivity.class.getName(), started(list.get()));
	}

	@Test
	public void addedChangeIsListedForTheCurrentJobOnly() {
		Job job = currentJob("Mall");
		AppConstants.changesHashMap.put(100, new Changes("Other job", "x", job.getJobId() + 1));
		ChangesActivity question = Robolectric.setupActivity(ChangesActivity.class);
		click(question, R.id.activity_changes_no);
		// No here leads to the photos screen, the same one the list's continue button opens.
		assertEquals(AddPhotosActivity.class.getName(), started(question));
		click(question, R.id.activity_changes_yes);
		ActivityController<ChangesListActivity> list = Robolectric.buildActivity(ChangesListActivity.class,
				shadowOf(question).getNextStartedActivity()).setup();
		int listId = R.id.activity_changes_list_changeslist;
		assertEquals(0, rows(list.get(), listId));

		click(list.get(), R.id.activity_changes_list_add_changes);
		Intent intent = shadowOf(list.get()).getNextStartedActivity();
		list.pause();
		AddChangesActivity add = Robolectric.buildActivity(AddChangesActivity.class, intent).setup().get();
		// The typing order is reversed here: the description comes first, so the refused case is a
		// missing change name.
		type(add, R.id.activity_add_changes_workdescription, "Moved a wall");
		click(add, R.id.activity_add_changes_continue);
		assertEquals("All fields are required", alertMessage());
		assertFalse(add.isFinishing());
		type(add, R.id.activity_add_changes_changename, "Layout");
		click(add, R.id.activity_add_changes_continue);
		assertTrue(add.isFinishing());
		list.resume();
		assertEquals(1, rows(list.get(), listId));
		assertEquals("Layout", rowText(list.get(), listId, 0, NAME));
		click(list.get(), R.id.activity_changes_list_continue);
		assertEquals(AddPhotosActivity.class.getName(), started(list.get()));
	}
}
