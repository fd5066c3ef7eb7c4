package com.evroren.inappbilling.util;

import android.app.Activity;
import android.content.Intent;

import com.evroren.dailylogpro.StartPageActivity;
import com.evroren.inappbilling.PurchaseProductActivity;

/**
 * Starts the screens the purchase pages lead to. A subscription length in days is both the
 * "subs_time" extra and the request code, so the caller's onActivityResult knows which one was
 * bought.
 */
public class Navigator {
	private Activity activity;

	public Navigator(Activity activity) {
		this.activity = activity;
	}

	// buys the 30 day subscription; the result comes back with request code 30
	public void toMonthPurchasePassportActivityForResult() {
		toPurchaseProductActivityForResult(30);
	}

	// buys the 365 day subscription; the result comes back with request code 365
	public void toYearPurchasePassportActivityForResult() {
		toPurchaseProductActivityForResult(365);
	}

	public void toStartPage() {
		activity.startActivity(new Intent(activity, StartPageActivity.class));
	}

	private void toPurchaseProductActivityForResult(int days) {
		Intent intent = new Intent(activity, PurchaseProductActivity.class);
		intent.putExtra("subs_time", days);
		activity.startActivityForResult(intent, days);
	}
}
