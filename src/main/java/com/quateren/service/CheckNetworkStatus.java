package com.quateren.service;

import android.app.Activity;
import android.content.Context;

import com.evroren.dailylogpro.utils.StaticConstants;

/**
 * Shows network errors to the user. One instance is kept for the whole app; it holds no state.
 */
public class CheckNetworkStatus {
	private static CheckNetworkStatus instance = null;

	public static CheckNetworkStatus getInstance(Context context) {
		synchronized (CheckNetworkStatus.class) {
			if (instance == null) {
				instance = new CheckNetworkStatus();
			}
			return instance;
		}
	}

	// Shows msg in an alert, unless the activity is already going away.
	public void showerror(Activity activity, Context context, String msg) {
		if (activity.isFinishing()) {
			return;
		}
		StaticConstants.getInstance(activity).showAlert(context, msg);
	}
}
