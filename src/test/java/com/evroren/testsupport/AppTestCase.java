package com.evroren.testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Base of the app's tests: every test starts as a fresh process would. The app keeps its state in
 * statics (singletons, AppConstants), which outlive a test inside Robolectric's sandbox, so each
 * test puts them back as they were first seen: singletons of their own type are dropped,
 * collections are emptied and other values restored. It also holds the helpers the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	private static final String[] STATEFUL = { "com.quateren.constants.AppConstants",
			"com.evroren.dailylogpro.utils.StaticConstants", "com.evroren.dropboxapi.DropBoxListener",
			"com.evroren.parse.Parse", "com.evroren.asyncTask.CommonAsyncTask",
			"com.evroren.dailylogpro.SpinnerPicker", "com.evroren.dailylogpro.NewjobActivity",
			"com.evroren.dailylogpro.utils.LocationManagerHelper", "com.evroren.dailylogpro.utils.StaticSliderMenu",
			"com.evroren.inappbilling.PurchaseProductActivity", "com.evroren.inappbilling.util.Product",
			"com.evroren.adapters.ImageGridAdapter", "com.evroren.dailylogpro.AddPhotosActivity",
			"com.android.vending.billing.util.IabHelper", "com.dropbox.client2.android.AndroidAuthSession",
			"com.dropbox.client2.DropboxAPI", "com.bugsense.trace.BugSenseHandler" };
	private static final long BACKGROUND_TIMEOUT_MS = 20000;
	private static Map<Field, Object> firstSeen;

	@Before
	public void resetAppState() throws Exception {
		boolean first = firstSeen == null;
		if (first) {
			firstSeen = new HashMap<Field, Object>();
		}
		for (String name : STATEFUL) {
			Class<?> type;
			try {
				type = Class.forName(name);
			} catch (ClassNotFoundException e) {
				continue;
			}
			for (Field field : type.getDeclaredFields()) {
				int mod = field.getModifiers();
				if (!Modifier.isStatic(mod) || field.isSynthetic()) {
					continue;
				}
				field.setAccessible(true);
				Object value = field.get(null);
				if (value instanceof Collection) {
					((Collection<?>) value).clear();
				} else if (value instanceof Map) {
					((Map<?, ?>) value).clear();
				} else if (Modifier.isFinal(mod)) {
					continue;
				} else if (field.getType() == type) {
					field.set(null, null);
				} else if (first) {
					firstSeen.put(field, value);
				} else if (firstSeen.containsKey(field)) {
					field.set(null, firstSeen.get(field));
				}
			}
		}
	}

	/** Runs what is due on the main looper (Robolectric's looper is paused). */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until background work makes done true; fails after 20 seconds. */
	protected static void idleUntil(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + BACKGROUND_TIMEOUT_MS;
		while (!done.call() && System.currentTimeMillis() < end) {
			idle();
			Thread.sleep(20);
		}
		idle();
		assertTrue("background work did not finish within " + BACKGROUND_TIMEOUT_MS / 1000 + " s", done.call());
	}

	/** Clicks the view with the given id and idles the main looper. */
	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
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

	/** Presses a button (DialogInterface.BUTTON_...) of the latest alert dialog and idles. */
	protected static void pressAlertButton(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		idle();
	}

	protected static void answerYes() {
		pressAlertButton(DialogInterface.BUTTON_POSITIVE);
	}
}
