package com.evroren.dailylogpro.records;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evroren.dailylogpro.R;
import com.evroren.testsupport.AppTestCase;
import com.quateren.constants.AppConstants;
import com.quateren.model.Job;
import com.quateren.service.DatabaseHelper;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Helpers for the record screens: stored and current jobs, texts, list rows. */
public abstract class RecordsTestCase extends AppTestCase {

	protected static DatabaseHelper db() {
		return new DatabaseHelper(RuntimeEnvironment.getApplication());
	}

	/** Stores a job and returns it as read back (with its row id). */
	protected static Job storeJob(String project, String client, String zip) {
		db().addJob(new Job(project, client, "1 Main St", "Springfield", "IL", zip));
		List<Job> jobs = db().getAllJobs();
		return jobs.get(jobs.size() - 1);
	}

	/** Stores a job and makes it the current job, as the new-job screen does. */
	protected static Job currentJob(String project) {
		Job job = storeJob(project, "Client", "12345");
		AppConstants.jobsArrayList.clear();
		AppConstants.jobsArrayList.add(job);
		return job;
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static int rows(Activity activity, int listId) {
		ListView list = (ListView) activity.findViewById(listId);
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	protected static String rowText(Activity activity, int listId, int position, int textId) {
		ListView list = (ListView) activity.findViewById(listId);
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(textId)).getText().toString();
	}

	private static boolean rowTicked(Activity activity, int listId, int position, int boxId) {
		ListView list = (ListView) activity.findViewById(listId);
		return ((CheckBox) list.getAdapter().getView(position, null, list).findViewById(boxId)).isChecked();
	}

	/** Edit mode switched off and on again starts with no row ticked; a tap ticks the row again. */
	protected static void assertEditModeRestartsUnticked(Activity activity, int listId, int position, int boxId) {
		click(activity, R.id.common_header_edit);
		click(activity, R.id.common_header_edit);
		assertFalse(rowTicked(activity, listId, position, boxId));
		tapRow(activity, listId, position);
		assertTrue(rowTicked(activity, listId, position, boxId));
	}

	protected static void tapRow(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		list.performItemClick(list.getChildAt(position), position, 0);
		idle();
	}
}
