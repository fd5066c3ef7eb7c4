package com.evroren.inappbilling;

import android.app.Activity;

import com.evroren.inappbilling.util.Navigator;

/**
 * Base of the purchase screens: gives them a {@link Navigator} to the purchase flow and the start
 * page.
 */
public class InAppBaseActivity extends Activity {

	/**
	 * Returns the navigator that starts the next screen from this {@code Activity}
	 */
	protected Navigator navigate() {
		return new Navigator(this);
	}
}
