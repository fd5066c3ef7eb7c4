/*
 * Robolectric tests of the contractor screens, run through taps and typed text as a user would,
 * with the database read back through db() to check what was stored. Two tests store a contractor
 * of an earlier job before making another job current, and then check that lists, edits and
 * deletes touch only the current job. Tapping, typing and dialog answers come from the shared
 * records base class; the private helpers here open the list and walk the add screen.
 */
package com.evroren.dailylogpro.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evroren.dailylogpro.AddContractorsActivity;
import com.evroren.dailylogpro.ContractorsActivity;
import com.evroren.dailylogpro.ContractorsListActivity;
import com.evroren.dailylogpro.EditContractorsActivity;
import com.evroren.dailylogpro.InspectionsActivity;
import com.evroren.dailylogpro.R;
import com.quateren.constants.AppConstants;
import com.quateren.model.Contractor;
import com.quateren.model.Job;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ContractorsTest extends RecordsTestCase {
	private static final int LIST = R.id.activity_contractors_list_contractorlist;
	private static final int NAME = R.id.adapter_contractor_contractorname;

	/** Opens the list from the contractors question, as the user does. */
	private static ActivityController<ContractorsListActivity> openList() {
		// Answering No is checked first; then Yes is tapped, and the list screen is built from the
		// next intent in the started queue.
		ContractorsActivity question = Robolectric.setupActivity(ContractorsActivity.class);
		click(question, R.id.activity_contractors_no);
		assertEquals(InspectionsActivity.class.getName(), started(question));
		click(question, R.id.activity_contractors_yes);
		Intent intent = shadowOf(question).getNextStartedActivity();
		return Robolectric.buildActivity(ContractorsListActivity.class, intent).setup();
	}

	/** Runs the add screen the list opens and comes back to the list. */
	private static void add(ActivityController<ContractorsListActivity> list, String name, String employees, String work) {
		click(list.get(), R.id.activity_contractors_list_add_contractor);
		Intent intent = shadowOf(list.get()).getNextStartedActivity();
		// Pausing the list while the add screen runs and resuming it afterwards mirrors leaving
		// and returning; callers read the list's rows only after this resume.
		list.pause();
		AddContractorsActivity screen = Robolectric.buildActivity(AddContractorsActivity.class, intent).setup().get();
		type(screen, R.id.activity_add_contractors_contractorname, name);
		type(screen, R.id.activity_add_contractors_employeesnum, employees);
		type(screen, R.id.activity_add_contractors_workdone, work);
		click(screen, R.id.activity_add_contractors_continue);
		// The add screen finishes only once its input is accepted; an empty work description is
		// allowed, as the call adding Bolt with work "" shows.
		assertTrue(screen.isFinishing());
		list.resume();
	}

	/**
	 * The index follows the order getAllContractors returns for that job, so 0 is the first stored
	 * contractor of jobId.
	 */
	private static Contractor stored(int jobId, int index) {
		return db().getAllContractors(jobId).get(index);
	}

	@Test
	public void addEditAndDeleteAContractorOfTheCurrentJob() {
		Job earlier = currentJob("Depot");
		db().addContractor(new Contractor("Acme", "3", "Framing", earlier.getJobId()));
		Job job = currentJob("Mall");
		ActivityController<ContractorsListActivity> list = openList();
		// The list starts empty although the database already holds Acme, because only the current
		// job's contractors are listed.
		assertEquals(0, rows(list.get(), LIST));

		add(list, "Bolt", "5", "");
		assertEquals(1, rows(list.get(), LIST));
		assertEquals("Bolt", rowText(list.get(), LIST, 0, NAME));

		tapRow(list.get(), LIST, 0);
		Intent intent = shadowOf(list.get()).getNextStartedActivity();
		list.pause();
		ActivityController<EditContractorsActivity> edit = Robolectric.buildActivity(EditContractorsActivity.class, intent).setup();
		assertEquals("Bolt", text(edit.get(), R.id.activity_add_contractors_contractorname));
		assertEquals("5", text(edit.get(), R.id.activity_add_contractors_employeesnum));
		type(edit.get(), R.id.activity_add_contractors_employeesnum, "7");
		type(edit.get(), R.id.activity_add_contractors_workdone, "Wiring");
		click(edit.get(), R.id.activity_add_contractors_continue);
		// Continue on the edit screen ends with result code 2 and writes the changed employee
		// count and work to the database.
		assertEquals(2, shadowOf(edit.get()).getResultCode());
		assertEquals("7", stored(job.getJobId(), 0).getContractoremployeenum());
		assertEquals("Wiring", stored(job.getJobId(), 0).getContractorWork());
		// the earlier job's contractor (row id 1) is left as it was
		assertEquals("3", stored(earlier.getJobId(), 0).getContractoremployeenum());
		assertEquals("Framing", stored(earlier.getJobId(), 0).getContractorWork());

		// A fresh edit screen is built from the same intent to reach the delete button.
		edit = Robolectric.buildActivity(EditContractorsActivity.class, intent).setup();
		click(edit.get(), R.id.common_header_delete);
		answerYes();
		assertTrue(edit.get().isFinishing());
		list.resume();
		// After the delete, only the current job's count drops. The in-memory contractorHashMap is
		// emptied too, and the list view is hidden once it has no rows.
		assertEquals(0, db().getContractorsCount(job.getJobId()));
		assertEquals(1, db().getContractorsCount(earlier.getJobId()));
		assertTrue(AppConstants.contractorHashMap.isEmpty());
		assertEquals(View.GONE, list.get().findViewById(LIST).getVisibility());
	}

	@Test
	public void addNeedsNameAndEmployees() {
		Job job = currentJob("Mall");
		AddContractorsActivity screen = Robolectric.setupActivity(AddContractorsActivity.class);
		type(screen, R.id.activity_add_contractors_contractorname, "Bolt");
		type(screen, R.id.activity_add_contractors_workdone, "Wiring");
		click(screen, R.id.activity_add_contractors_continue);
		assertEquals("Please enter Contractor name and number of employees on site.", alertMessage());
		// Without an employee count nothing is stored, even though name and work are filled.
		assertEquals(0, db().getContractorsCount(job.getJobId()));
	}

	@Test
	public void editModeDeletesCheckedRowsOrElseAllOfTheJob() {
		Job other = currentJob("Depot");
		db().addContractor(new Contractor("Acme", "3", null, other.getJobId()));
		Job job = currentJob("Mall");
		for (String name : new String[] { "Bolt", "Crane", "Drill" }) {
			db().addContractor(new Contractor(name, "1", null, job.getJobId()));
		}
		ContractorsListActivity list = openList().get();
		click(list, R.id.common_header_edit);
		ListView listView = (ListView) list.findViewById(LIST);
		assertEquals(View.VISIBLE, listView.getChildAt(0).findViewById(R.id.adapter_contractor_image).getVisibility());
		// In edit mode each row shows the tick image; tapping row 1 ticks Crane.
		tapRow(list, LIST, 1);
		assertEditModeRestartsUnticked(list, LIST, 1, R.id.adapter_contractor_image);
		// With a row ticked, the prompt names Contractor(s) and only Crane is removed; Bolt and
		// Drill stay in stored order.
		click(list, R.id.common_header_delete);
		assertEquals("Are you sure you want to delete Contractor(s) ?", alertMessage());
		answerYes();
		List<Contractor> left = db().getAllContractors(job.getJobId());
		assertEquals(2, left.size());
		assertEquals("Bolt", left.get(0).getContractorName());
		assertEquals("Drill", left.get(1).getContractorName());
		assertEquals(2, rows(list, LIST));

		// A second round with no row ticked asks to delete all, and removes every contractor of
		// the current job while the other job's Acme stays.
		click(list, R.id.common_header_edit);
		click(list, R.id.common_header_delete);
		assertEquals("Are you sure you want to delete all Contractors ?", alertMessage());
		answerYes();
		assertEquals(0, db().getContractorsCount(job.getJobId()));
		assertEquals(1, db().getContractorsCount(other.getJobId()));
	}
}
