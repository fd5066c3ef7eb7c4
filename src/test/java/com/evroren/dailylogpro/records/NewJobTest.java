/*
 * Robolectric tests of the new-job form and its job picker, run during a trial unless a test moves
 * the expiry date. A job typed in full is stored, becomes the first entry of
 * AppConstants.jobsArrayList and fills pdfHashMap. A stored job chosen in the picker fills and
 * locks the form without being stored again. An expired trial sends the user to billing and stores
 * nothing. The picker runs as its own activity, and its result is handed back to the form by hand.
 */
package com.evroren.dailylogpro.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evroren.dailylogpro.NewjobActivity;
import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.SpinnerPicker;
import com.evroren.dailylogpro.TemperatureActivity;
import com.evroren.dropboxapi.DropBoxListener;
import com.evroren.inappbilling.InAppBillingActivity;
import com.quateren.constants.AppConstants;
import com.quateren.model.Job;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class NewJobTest extends RecordsTestCase {
	private static final int[] FIELDS = { R.id.activity_newjob_projectname, R.id.activity_newjob_clientname,
			R.id.activity_newjob_address, R.id.activity_newjob_city, R.id.activity_newjob_state,
			R.id.activity_newjob_zip };

	/** As after the start page (Dropbox session built, not signed in), on a trial with ten days left. */
	@Before
	public void trialRunning() {
		DropBoxListener.getInstance(RuntimeEnvironment.getApplication()).setAuthentication();
		AppConstants.istrial = "Yes";
		// 10 × 24 × 3600 × 1000 = 864,000,000 ms, so the trial ends ten days after the test
		// starts.
		AppConstants.expirationDate = new Date(System.currentTimeMillis() + 10L * 24 * 3600 * 1000);
	}

	private static void fill(Activity activity, String... values) {
		for (int i = 0; i < FIELDS.length; i++) {
			// values follow the FIELDS order of project, client, address, city, state and zip, and
			// need at least six entries or the indexing fails.
			type(activity, FIELDS[i], values[i]);
		}
	}

	/** Opens the picker from the job field, taps the row at position, presses Done and returns the result. */
	private static void pick(ActivityController<NewjobActivity> form, int position, String expectedRow) {
		NewjobActivity activity = form.get();
		activity.findViewById(R.id.activity_newjob_selectproject).performClick();
		Intent request = shadowOf(activity).getNextStartedActivity();
		form.pause();
		SpinnerPicker picker = Robolectric.buildActivity(SpinnerPicker.class, request).setup().get();
		tapRow(picker, R.id.listView1, position);
		click(picker, R.id.done);
		assertTrue(picker.isFinishing());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(expectedRow, result.getStringExtra("ListItem"));
		// The picker's result code and intent are handed to the form with receiveResult before it
		// resumes, as a returning result would be.
		shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), result);
		form.resume();
	}

	@Test
	public void newJobNeedsAllFieldsThenBecomesTheCurrentJob() {
		NewjobActivity activity = Robolectric.setupActivity(NewjobActivity.class);
		// A zip of a single space counts as empty: the alert shows, no screen opens and no job is
		// stored.
		fill(activity, "Depot", "North", "1 Main St", "Springfield", "IL", " ");
		click(activity, R.id.activity_newjob_continue);
		assertEquals("All fields are required", alertMessage());
		assertNull(started(activity));
		assertEquals(0, db().getJobsCount());

		type(activity, R.id.activity_newjob_zip, "12345");
		click(activity, R.id.activity_newjob_continue);
		assertEquals(TemperatureActivity.class.getName(), started(activity));
		assertEquals(1, db().getJobsCount());
		Job current = AppConstants.jobsArrayList.get(0);
		assertEquals(db().getAllJobs().get(0).getJobId(), current.getJobId());
		assertEquals("Depot", current.getProjectName());
		// job_name joins project, client and zip with underscores; address joins street, city,
		// state and zip with bare commas.
		assertEquals("Depot_North_12345", AppConstants.pdfHashMap.get("job_name"));
		assertEquals("1 Main St,Springfield,IL,12345", AppConstants.pdfHashMap.get("address"));
		assertEquals("North", AppConstants.pdfHashMap.get("client_name"));
	}

	@Test
	public void pickedJobFillsAndLocksTheFormAndNewJobClearsIt() {
		storeJob("Depot", "North", "11111");
		Job second = storeJob("Mall", "South", "22222");
		ActivityController<NewjobActivity> form = Robolectric.buildActivity(NewjobActivity.class).setup();
		NewjobActivity activity = form.get();

		// Position 2 is the second stored job, because row 0 of the picker is New Job.
		pick(form, 2, "Mall_South_22222");
		assertEquals("Mall_South_22222", text(activity, R.id.activity_newjob_selectproject));
		String[] expected = { "Mall", "South", "1 Main St", "Springfield", "IL", "22222" };
		for (int i = 0; i < FIELDS.length; i++) {
			assertEquals(expected[i], text(activity, FIELDS[i]));
			assertFalse(activity.findViewById(FIELDS[i]).isEnabled());
		}
		// Continuing with a picked job stores nothing new, so there are still two jobs, but it
		// makes that job current.
		click(activity, R.id.activity_newjob_continue);
		assertEquals(TemperatureActivity.class.getName(), started(activity));
		assertEquals(2, db().getJobsCount());
		assertEquals(second.getJobId(), AppConstants.jobsArrayList.get(0).getJobId());
		assertEquals("Mall_South_22222", AppConstants.pdfHashMap.get("job_name"));

		// the job screen opened again later starts a new job, which is stored and becomes current
		NewjobActivity later = Robolectric.setupActivity(NewjobActivity.class);
		fill(later, "Plaza", "East", "2 Oak St", "Salem", "OR", "33333");
		click(later, R.id.activity_newjob_continue);
		assertEquals(3, db().getJobsCount());
		Job third = db().getAllJobs().get(2);
		assertEquals("Plaza", third.getProjectName());
		assertEquals(third.getJobId(), AppConstants.jobsArrayList.get(0).getJobId());

		// Back on the first form, picking New Job at row 0 empties and re-enables every field.
		pick(form, 0, "New Job");
		for (int field : FIELDS) {
			assertEquals("", text(activity, field));
			assertTrue(activity.findViewById(field).isEnabled());
		}
	}

	@Test
	public void pickerListsNewJobThenStoredJobsAndCancelReturnsNothing() {
		storeJob("Depot", "North", "11111");
		SpinnerPicker picker = Robolectric.setupActivity(SpinnerPicker.class);
		// One stored job gives two rows: New Job first, then the job labelled project_client_zip.
		assertEquals(2, rows(picker, R.id.listView1));
		assertEquals("New Job", rowText(picker, R.id.listView1, 0, R.id.adapter_job_jobname));
		assertEquals("Depot_North_11111", rowText(picker, R.id.listView1, 1, R.id.adapter_job_jobname));
		click(picker, R.id.cancel);
		assertTrue(picker.isFinishing());
		// Cancel finishes the picker without setting any result intent.
		assertNull(shadowOf(picker).getResultIntent());
	}

	@Test
	public void expiredTrialStoresNoJob() {
		// 24 × 3600 × 1000 = 86,400,000 ms, so the trial ended a day ago.
		AppConstants.expirationDate = new Date(System.currentTimeMillis() - 24L * 3600 * 1000);
		NewjobActivity activity = Robolectric.setupActivity(NewjobActivity.class);
		// The billing screen opens as soon as the form is set up, and again when continue is
		// tapped, along with a toast about the ended trial.
		assertEquals(InAppBillingActivity.class.getName(), started(activity));
		fill(activity, "Depot", "North", "1 Main St", "Springfield", "IL", "12345");
		click(activity, R.id.activity_newjob_continue);
		assertEquals(InAppBillingActivity.class.getName(), started(activity));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("trial period has ended"));
		assertEquals(0, db().getJobsCount());
		assertTrue(AppConstants.jobsArrayList.isEmpty());
	}
}
