/*
 * Robolectric tests of the inspection screens: the question, the list, the add and edit forms and
 * edit-mode deletion, with db() read back to check what was stored for the current job. The first
 * test carries one inspection through add, edit and delete; the second stores two and deletes only
 * the ticked one. Pass or fail is chosen with two radio buttons and stored as the text Yes or No.
 */
package com.evroren.dailylogpro.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import com.evroren.dailylogpro.AddInspectionsActivity;
import com.evroren.dailylogpro.EditInspectionActivity;
import com.evroren.dailylogpro.InspectionsActivity;
import com.evroren.dailylogpro.InspectionsListActivity;
import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.SafetyActivity;
import com.quateren.constants.AppConstants;
import com.quateren.model.Inspection;
import com.quateren.model.Job;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class InspectionsTest extends RecordsTestCase {
	private static final int LIST = R.id.activity_inspections_list_inspectionlist;
	private static final int NAME = R.id.adapter_inspection_inspectionname;

	private static ActivityController<InspectionsListActivity> openList() {
		InspectionsActivity question = Robolectric.setupActivity(InspectionsActivity.class);
		// No skips inspections and opens the safety question; the list is then built from the next
		// started intent after Yes.
		click(question, R.id.activity_inspections_no);
		assertEquals(SafetyActivity.class.getName(), started(question));
		click(question, R.id.activity_inspections_yes);
		Intent intent = shadowOf(question).getNextStartedActivity();
		return Robolectric.buildActivity(InspectionsListActivity.class, intent).setup();
	}

	/**
	 * The view is cast, so id must name a RadioButton; it is used for the pass and fail choices.
	 */
	private static boolean checked(android.app.Activity activity, int id) {
		return ((RadioButton) activity.findViewById(id)).isChecked();
	}

	@Test
	public void addEditAndDeleteAnInspection() {
		Job job = currentJob("Mall");
		ActivityController<InspectionsListActivity> list = openList();
		click(list.get(), R.id.activity_inspections_list_add_inspection);
		Intent intent = shadowOf(list.get()).getNextStartedActivity();
		list.pause();
		AddInspectionsActivity add = Robolectric.buildActivity(AddInspectionsActivity.class, intent).setup().get();
		type(add, R.id.activity_add_inspections_inspectionname, "Electrical");
		type(add, R.id.activity_add_inspections_inspection_performed, "City");
		// Type and performer alone are refused because no pass choice is made; picking No then
		// lets the screen finish with result code 3.
		click(add, R.id.activity_add_inspections_continue);
		assertEquals("All fields are required", alertMessage());
		assertFalse(add.isFinishing());
		click(add, R.id.activity_add_inspections_inspectionpass_no);
		click(add, R.id.activity_add_inspections_continue);
		assertEquals(3, shadowOf(add).getResultCode());
		list.resume();
		assertEquals(1, rows(list.get(), LIST));
		assertEquals("Electrical", rowText(list.get(), LIST, 0, NAME));

		tapRow(list.get(), LIST, 0);
		intent = shadowOf(list.get()).getNextStartedActivity();
		EditInspectionActivity edit = Robolectric.buildActivity(EditInspectionActivity.class, intent).setup().get();
		// The edit form opens filled from the tapped row, with No checked and Yes not.
		assertEquals("Electrical", text(edit, R.id.activity_add_inspections_inspectionname));
		assertEquals("City", text(edit, R.id.activity_add_inspections_inspection_performed));
		assertTrue(checked(edit, R.id.activity_add_inspections_inspectionpass_no));
		assertFalse(checked(edit, R.id.activity_add_inspections_inspectionpass_yes));
		click(edit, R.id.activity_add_inspections_inspectionpass_yes);
		click(edit, R.id.activity_add_inspections_continue);
		// Saving an edit ends with result code 2, unlike the add screen's 3, and stores the pass
		// as the text Yes.
		assertEquals(2, shadowOf(edit).getResultCode());
		assertEquals("Yes", db().getAllInspections(job.getJobId()).get(0).getInspectionPass());

		// Rebuilt from the same intent, the form now shows Yes checked, so it reads the saved
		// value.
		edit = Robolectric.buildActivity(EditInspectionActivity.class, intent).setup().get();
		assertTrue(checked(edit, R.id.activity_add_inspections_inspectionpass_yes));
		click(edit, R.id.common_header_delete);
		answerYes();
		// Deleting from the edit form empties both the stored rows of this job and the in-memory
		// inspectionHashMap.
		assertEquals(0, db().getinspectionsCount(job.getJobId()));
		assertTrue(AppConstants.inspectionHashMap.isEmpty());
	}

	@Test
	public void editModeDeletesTheCheckedInspection() {
		Job job = currentJob("Mall");
		db().addInspection(new Inspection("Electrical", "City", "Yes", job.getJobId()));
		db().addInspection(new Inspection("Plumbing", "County", "No", job.getJobId()));
		InspectionsListActivity list = openList().get();
		click(list, R.id.common_header_edit);
		// Ticking row 0 marks Electrical, so after the confirmed delete only Plumbing is left, in
		// storage and on screen.
		tapRow(list, LIST, 0);
		assertEditModeRestartsUnticked(list, LIST, 0, R.id.adapter_inspection_image);
		click(list, R.id.common_header_delete);
		assertEquals("Are you sure you want to delete inspection(s) ?", alertMessage());
		answerYes();
		List<Inspection> left = db().getAllInspections(job.getJobId());
		assertEquals(1, left.size());
		assertEquals("Plumbing", left.get(0).getInspectionType());
		assertEquals(1, rows(list, LIST));
	}
}
