package com.evroren.dailylogpro.records;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evroren.testsupport.AppTestCase;
import com.quateren.constants.AppConstants;
import com.quateren.model.Job;
import com.quateren.service.DatabaseHelper;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Helpers for the record screens: a current job, clicks, alerts, list rows. */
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

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Class name of the activity the screen started last, or null. */
	protected static String started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	protected static String alertMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	protected static void answerYes() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	protected static int rows(Activity activity, int listId) {
		ListView list = (ListView) activity.findViewById(listId);
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	protected static String rowText(Activity activity, int listId, int position, int textId) {
		ListView list = (ListView) activity.findViewById(listId);
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(textId)).getText().toString();
	}

	protected static void tapRow(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		list.performItemClick(list.getChildAt(position), position, 0);
		idle();
	}
}
