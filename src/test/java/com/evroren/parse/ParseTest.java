/*
 * Runs sign-in and subscription checks against the user record on the Parse server. Each test
 * instance draws its own random non-negative uid, and redirect() builds the Dropbox redirect that
 * signs that uid in, so every test reads and writes only its own record. ParseUserRecords creates
 * and reads records on the server directly. signIn goes from the start page through AuthActivity
 * to the job screen, then waits until AppConstants.istrial is set, which happens once the record
 * has loaded.
 */
package com.evroren.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.time.Instant;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.dropbox.client2.android.AuthActivity;
import com.evroren.asyncTask.CustomProgressDialog;
import com.evroren.dailylogpro.NewjobActivity;
import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.StartPageActivity;
import com.evroren.dailylogpro.TemperatureActivity;
import com.evroren.dailylogpro.utils.EmailValidator;
import com.evroren.dropboxapi.DropBoxListener;
import com.evroren.inappbilling.InAppBillingActivity;
import com.evroren.testsupport.AppTestCase;
import com.evroren.testsupport.ParseUserRecords;
import com.quateren.constants.AppConstants;
import com.quateren.service.DatabaseHelper;

/** The user record on the running Parse Server (scripts/services.sh start). */
public class ParseTest extends AppTestCase {
	/**
	 * One day in milliseconds is 24 × 60 × 60 × 1000 = 86,400,000; the L suffix keeps the
	 * arithmetic in long.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * JUnit creates a new instance for each test method, so every test gets a fresh uid.
	 */
	private final long uid = new Random().nextLong() & Long.MAX_VALUE;

	@Test
	public void firstSignInCreatesTrialAndAsksForEmailThenContinueGoesOn() throws Exception {
		NewjobActivity job = signIn();

		JSONObject record = ParseUserRecords.find(uid);
		assertEquals("Yes", record.getString("istrial"));
		// The expiration date is stored as a date object whose "iso" string is parsed here.
		long expires = Instant.parse(record.getJSONObject("expirationDate").getString("iso")).toEpochMilli();
		// The expiration must fall within 60,000 ms of now plus TRIAL_DAYS days, which allows for
		// time spent between the server write and this check.
		assertEquals(System.currentTimeMillis() + Parse.TRIAL_DAYS * DAY, expires, 60000);
		assertEquals(Parse.TRIAL_DAYS, AppConstants.diffday);
		// Any progress dialog shown during sign-in must have been dismissed by now.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof CustomProgressDialog) {
				assertFalse(dialog.isShowing());
			}
		}
		AlertDialog profile = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(profile.isShowing());
		pressAlertButton(DialogInterface.BUTTON_POSITIVE); // Skip

		fillJob(job);
		job.findViewById(R.id.activity_newjob_continue).performClick();
		// With a trial running, a completed job form moves on to the temperature screen.
		assertEquals(TemperatureActivity.class.getName(), started(job));
	}

	@Test
	public void profileSavesOnlyValidEmailAndNextSessionLoadsIt() throws Exception {
		signIn();
		AlertDialog profile = ShadowAlertDialog.getLatestAlertDialog();
		// In the profile dialog's view, the name field is the first child and the email field is
		// the second.
		EditText name = (EditText) ((ViewGroup) shadowOf(profile).getView()).getChildAt(0);
		EditText email = (EditText) ((ViewGroup) shadowOf(profile).getView()).getChildAt(1);
		name.setText("Pat Lee");
		// The negative button saves the profile. It stays disabled until the email passes
		// validation, so "pat@example", which has no dotted domain, keeps it off.
		Button save = profile.getButton(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(save.isEnabled());
		email.setText("pat@example");
		assertFalse(save.isEnabled());
		email.setText("pat@example.com");
		assertTrue(save.isEnabled());
		save.performClick();
		idle();
		assertFalse(profile.isShowing());
		// The server write happens after the dialog closes, so the test polls the record until the
		// email appears.
		idleUntil(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return ParseUserRecords.find(uid).has("email");
			}
		});
		assertEquals("pat@example.com", ParseUserRecords.find(uid).getString("email"));
		assertEquals("Pat Lee", ParseUserRecords.find(uid).getString("displayName"));
		assertEquals("Pat Lee", Parse.getParse().getDisplayname());

		// a later session of the same user: the address comes back and no dialog asks for it
		resetAppState();
		signIn();
		assertEquals("pat@example.com", Parse.getParse().getEmailAddress());
		// With an email already on record, the profile dialog is not showing.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void signInReadsTheEmailStoredForTheAccount() throws Exception {
		// The record has 10 days left and an email. The steps follow signIn's Dropbox part without
		// any screens, and the global context must be set before getAuthenticateName reads the
		// record.
		ParseUserRecords.create(uid, "Yes", 10, "pat@example.com");
		DropBoxListener dropbox = DropBoxListener.getInstance(context);
		dropbox.setAuthentication();
		Robolectric.buildActivity(AuthActivity.class, new Intent().setData(redirect())).setup();
		Parse.getParse().setGlobalcontext(context);
		dropbox.getAuthenticateName();
		assertEquals("pat@example.com", Parse.getParse().getEmailAddress());
	}

	@Test
	public void passedSubscriptionStopsContinueAndOpensPurchase() throws Exception {
		// -1 days on a non-trial record means the subscription expired yesterday.
		ParseUserRecords.create(uid, "No", -1, "pat@example.com");
		NewjobActivity job = signIn();
		fillJob(job);
		job.findViewById(R.id.activity_newjob_continue).performClick();
		assertEquals("Your subscription has expired. Please renew it to continue.",
				ShadowToast.getTextOfLatestToast());
		assertEquals(InAppBillingActivity.class.getName(), started(job));
		// Continue is blocked before the job is saved, so the database stays empty.
		assertTrue(new DatabaseHelper(context).getAllJobs().isEmpty());
	}

	@Test
	public void spentTrialOpensPurchaseWhenJobScreenStarts() throws Exception {
		// The trial ended a day ago. Signing in finishes, and a second job screen shows the toast
		// as soon as it starts.
		ParseUserRecords.create(uid, "Yes", -1, "pat@example.com");
		signIn();
		NewjobActivity again = Robolectric.buildActivity(NewjobActivity.class).setup().get();
		assertEquals("Your trial period has ended. Please buy a subscription to continue.",
				ShadowToast.getTextOfLatestToast());
		assertEquals(InAppBillingActivity.class.getName(), started(again));
	}

	@Test
	public void partOfADayLeftCountsAndAPassedDateExpires() {
		DropBoxListener.getInstance(context).setAuthentication();
		NewjobActivity job = Robolectric.setupActivity(NewjobActivity.class);
		AppConstants.istrial = "Yes";
		// An expiration one hour ahead (DAY / 24 = 3,600,000 ms) still counts as 1 day, so part of
		// a day rounds up and nothing is started.
		AppConstants.expirationDate = new Date(System.currentTimeMillis() + DAY / 24);
		// differenceinDays recalculates diffday from expirationDate before checkExpiration acts on
		// it.
		Parse.getParse().differenceinDays();
		Parse.getParse().checkExpiration(job);
		assertEquals(1, AppConstants.diffday);
		assertNull(shadowOf(job).getNextStartedActivity());

		// One hour in the past gives 0 days left, which opens the purchase screen.
		AppConstants.expirationDate = new Date(System.currentTimeMillis() - DAY / 24);
		Parse.getParse().differenceinDays();
		Parse.getParse().checkExpiration(job);
		assertEquals(0, AppConstants.diffday);
		assertEquals(InAppBillingActivity.class.getName(), started(job));
	}

	@Test
	public void emailNeedsLocalPartAtAndDomainWithLetterEnding() {
		EmailValidator validator = EmailValidator.getEmailValidator();
		// Accepts dots and a plus sign in the local part, a subdomain, and a letter ending of two
		// or more letters.
		assertTrue(validator.validateEmail("pat.lee+site@mail.example.org"));
		assertFalse(validator.validateEmail("pat@example"));
		// A single-letter ending is rejected, as are a space, a doubled @ and an empty local part.
		assertFalse(validator.validateEmail("pat@example.c"));
		assertFalse(validator.validateEmail("pat lee@example.com"));
		assertFalse(validator.validateEmail("pat@@example.com"));
		assertFalse(validator.validateEmail("@example.com"));
	}

	/** New daily on the start page, Dropbox sign-in as this test's uid, then the job screen loads the record. */
	private NewjobActivity signIn() throws Exception {
		ActivityController<StartPageActivity> controller = Robolectric.buildActivity(StartPageActivity.class).setup();
		StartPageActivity start = controller.get();
		start.findViewById(R.id.activity_startpage_newdaily).performClick();
		Intent auth = shadowOf(start).getNextStartedActivity();
		auth.setData(redirect());
		Robolectric.buildActivity(AuthActivity.class, auth).setup();
		controller.pause().resume();
		Intent newJob = shadowOf(start).getNextStartedActivity();
		NewjobActivity job = Robolectric.buildActivity(NewjobActivity.class, newJob).setup().get();
		idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return AppConstants.istrial != null;
			}
		});
		return job;
	}

	private Uri redirect() {
		// The token "t" + uid and the uid parameter tie this redirect to this test's own record.
		return Uri.parse("db-YOUR_APP_KEY://1/connect?oauth_token=t" + uid + "&oauth_token_secret=s&uid=" + uid);
	}

	private static void fillJob(NewjobActivity job) {
		// ids and values are parallel arrays of equal length, so the field at ids[i] receives
		// values[i].
		int[] ids = { R.id.activity_newjob_projectname, R.id.activity_newjob_clientname,
				R.id.activity_newjob_address, R.id.activity_newjob_city, R.id.activity_newjob_state,
				R.id.activity_newjob_zip };
		String[] values = { "Depot", "North", "1 Main St", "Springfield", "IL", "62701" };
		for (int i = 0; i < ids.length; i++) {
			type(job, ids[i], values[i]);
		}
	}
}
