/*
 * Covers the subscription flow between the billing screen and the purchase screen. The billing
 * screen starts the purchase screen for a result, with a request code equal to the chosen number
 * of days. Robolectric does not deliver results between activities built separately, so
 * returnResult copies the purchase screen's code and data back to billing by hand. Static switches
 * on IabHelper decide whether the purchase succeeds or whether billing setup fails. The paid case
 * also writes to the user's record on the Parse server and reads it back.
 */
package com.evroren.inappbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;

import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.android.vending.billing.util.IabHelper;
import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.StartPageActivity;
import com.evroren.parse.Parse;
import com.evroren.testsupport.AppTestCase;
import com.evroren.testsupport.ParseUserRecords;
import com.quateren.constants.AppConstants;

public class InAppBillingActivityTest extends AppTestCase {

	@Test
	public void continueAsksForAChoiceThenBuysTheChosenSubscription() {
		InAppBillingActivity billing = Robolectric.setupActivity(InAppBillingActivity.class);
		billing.findViewById(R.id.activity_in_app_billing_continue).performClick();
		assertEquals("Please choose any one subscription", alertMessage());
		// With no choice selected, Continue only shows the alert and starts no purchase.
		assertNull(shadowOf(billing).getNextStartedActivity());

		// The monthly choice maps to 30 days and the SKU monthly_subscription; the yearly choice
		// maps to 365 days and yearly_subscription.
		assertPurchaseStarted(billing, R.id.activity_in_app_billing_month_subs, 30, "monthly_subscription");
		assertPurchaseStarted(billing, R.id.activity_in_app_billing_year_subs, 365, "yearly_subscription");
	}

	@Test
	public void unpaidPurchaseFailsAndBillingOpensStartPage() {
		InAppBillingActivity billing = Robolectric.setupActivity(InAppBillingActivity.class);
		IntentForResult started = choose(billing, R.id.activity_in_app_billing_month_subs);
		PurchaseProductActivity purchase = openPurchase(started);
		// The progress bar is shown while billing setup is still pending, before the looper is
		// idled.
		assertTrue(purchase.findViewById(R.id.progressBar1).isShown());
		// Idling runs the billing setup and the purchase. Without IabHelper.paid set, the purchase
		// fails and the screen finishes.
		idle();
		assertTrue(purchase.isFinishing());
		returnResult(billing, started, purchase, Activity.RESULT_CANCELED);

		// Even after a cancelled result, the billing screen finishes and opens the start page.
		assertTrue(billing.isFinishing());
		assertEquals(StartPageActivity.class.getName(), started(billing));
	}

	@Test
	public void paidPurchaseClearsTrialAndRecordsDaysOnParse() throws Exception {
		// A random non-negative uid (masking with Long.MAX_VALUE clears the sign bit) keeps this
		// record apart from records left on the server by other runs.
		long uid = new Random().nextLong() & Long.MAX_VALUE;
		// a user on trial, as sign-in leaves one, with two days left
		ParseUserRecords.create(uid, "Yes", 2, null);
		Parse.getParse().setGlobalcontext(RuntimeEnvironment.getApplication());
		Parse.getParse().setUID(uid);
		// Sets the trial flag the same way sign-in would, without going through sign-in.
		AppConstants.istrial = "Yes";
		// Makes the purchase succeed.
		IabHelper.paid = true;

		InAppBillingActivity billing = Robolectric.setupActivity(InAppBillingActivity.class);
		IntentForResult started = choose(billing, R.id.activity_in_app_billing_year_subs);
		PurchaseProductActivity purchase = openPurchase(started);
		idle();
		assertTrue(purchase.isFinishing());
		returnResult(billing, started, purchase, Activity.RESULT_OK);

		assertTrue(billing.isFinishing());
		// The trial flag switches to "No" as soon as the OK result is handled, before the server
		// has answered.
		assertEquals("No", AppConstants.istrial);
		// the record is updated on the server, then its expiration date read back
		idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return AppConstants.expirationDate != null;
			}
		});
		// The yearly choice leaves 365 days recorded once the expiration date has been read back.
		assertEquals(365, AppConstants.diffday);
		assertEquals("No", AppConstants.istrial);
	}

	@Test
	public void unavailableBillingTellsUserAndClosesPurchase() {
		// Makes billing setup fail, so no purchase is attempted.
		IabHelper.setupFails = true;
		InAppBillingActivity billing = Robolectric.setupActivity(InAppBillingActivity.class);
		IntentForResult started = choose(billing, R.id.activity_in_app_billing_month_subs);
		PurchaseProductActivity purchase = openPurchase(started);
		idle();
		assertEquals("Sorry buying a Subscription is not available at this current time",
				ShadowToast.getTextOfLatestToast());
		assertTrue(purchase.isFinishing());
		// After a setup failure the purchase screen finishes with RESULT_CANCELED.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(purchase).getResultCode());
	}

	@Test
	public void returningToBillingClearsTheChoice() {
		ActivityController<InAppBillingActivity> controller = Robolectric.buildActivity(InAppBillingActivity.class)
				.setup();
		InAppBillingActivity billing = controller.get();
		RadioButton month = (RadioButton) billing.findViewById(R.id.activity_in_app_billing_month_subs);
		month.performClick();
		// A full stop-and-restart cycle must clear the selected option, so Continue asks for a
		// choice again.
		controller.pause().stop().restart().start().resume();
		assertFalse(month.isChecked());
		billing.findViewById(R.id.activity_in_app_billing_continue).performClick();
		assertEquals("Please choose any one subscription", alertMessage());
	}

	private void assertPurchaseStarted(InAppBillingActivity billing, int choiceId, int days, String sku) {
		IntentForResult started = choose(billing, choiceId);
		assertEquals(PurchaseProductActivity.class.getName(), started.intent.getComponent().getClassName());
		// The request code and the subs_time extra both carry the number of days.
		assertEquals(days, started.requestCode);
		assertEquals(days, started.intent.getIntExtra("subs_time", 0));
		// the purchase screen asks the store for the chosen subscription
		ShadowLog.clear();
		openPurchase(started);
		idle();
		// That line ends with ": " followed by the SKU requested from the store.
		assertTrue(ShadowLog.getLogsForTag("PurchaseActivity").get(0).msg.endsWith(": " + sku));
	}

	/**
	 * Selects the option, presses Continue, and returns the intent that was started for a result.
	 */
	private IntentForResult choose(InAppBillingActivity billing, int choiceId) {
		billing.findViewById(choiceId).performClick();
		click(billing, R.id.activity_in_app_billing_continue);
		return shadowOf(billing).getNextStartedActivityForResult();
	}

	private void returnResult(InAppBillingActivity billing, IntentForResult started, Activity purchase,
			int expected) {
		assertEquals(expected, shadowOf(purchase).getResultCode());
		shadowOf(billing).receiveResult(started.intent, shadowOf(purchase).getResultCode(),
				shadowOf(purchase).getResultIntent());
		// Idles so the billing screen can act on the result it just received.
		idle();
	}

	private static PurchaseProductActivity openPurchase(IntentForResult started) {
		return Robolectric.buildActivity(PurchaseProductActivity.class, started.intent).setup().get();
	}
}
