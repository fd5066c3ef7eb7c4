package com.evroren.testsupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: every test starts as a fresh process would. The app keeps its state in
 * statics (singletons, AppConstants), which outlive a test inside Robolectric's sandbox, so each
 * test puts them back as they were first seen: singletons of their own type are dropped,
 * collections are emptied and other values restored.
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
}
