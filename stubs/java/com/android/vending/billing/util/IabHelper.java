package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Play billing helper library's IabHelper (no registry serves it, and there is
 * no store here). Like the store it answers later on the main thread. It answers unpaid: every
 * purchase fails as not completed. Only test code may set {@link #paid} or {@link #setupFails}.
 */
public class IabHelper {
	/** Test switch: purchases complete as paid. */
	public static boolean paid = false;
	/** Test switch: the billing service is unavailable. */
	public static boolean setupFails = false;

	private Handler handler = new Handler(Looper.getMainLooper());
	private boolean setupDone = false;
	private boolean disposed = false;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public IabHelper(Context ctx) {
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		if (disposed || setupDone) {
			throw new IllegalStateException("IabHelper is disposed or already set up");
		}
		final boolean fails = setupFails;
		post(new Runnable() {
			@Override
			public void run() {
				if (fails) {
					listener.onIabSetupFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
							"Billing service unavailable on device."));
				} else {
					setupDone = true;
					listener.onIabSetupFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK, "Setup successful."));
				}
			}
		});
	}

	public void launchSubscriptionPurchaseFlow(Activity act, final String sku, int requestCode,
			final OnIabPurchaseFinishedListener listener) {
		if (disposed || !setupDone) {
			throw new IllegalStateException("IabHelper is not set up");
		}
		final boolean completes = paid;
		post(new Runnable() {
			@Override
			public void run() {
				if (completes) {
					listener.onIabPurchaseFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK, "Success"),
							new Purchase(sku));
				} else {
					listener.onIabPurchaseFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_USER_CANCELED,
							"Purchase not completed: " + sku), null);
				}
			}
		});
	}

	/**
	 * No store screen is started here, so no activity result belongs to this helper.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		disposed = true;
	}

	// answers are dropped once the screen that asked has released the helper
	private void post(final Runnable answer) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!disposed) {
					answer.run();
				}
			}
		});
	}
}
