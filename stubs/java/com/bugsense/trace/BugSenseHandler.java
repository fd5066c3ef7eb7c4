/*
 * Stand-in for the BugSense crash-reporting service client (com.bugsense.trace), which no package
 * registry serves. It sends nothing: it records the API key and that a session started, and logs it.
 */
package com.bugsense.trace;

import android.content.Context;
import android.util.Log;

public class BugSenseHandler {
	private static final String TAG = "BugSenseHandler";
	private static String apiKey;
	private static int sessions;

	public static void initAndStartSession(Context context, String key) {
		apiKey = key;
		startSession(context);
	}

	public static void startSession(Context context) {
		sessions++;
		Log.i(TAG, "session " + sessions + " started for " + context.getPackageName()
				+ (apiKey == null ? " (not initialised)" : ""));
	}
}
