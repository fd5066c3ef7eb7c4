package com.evroren.inappbilling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;
import com.evroren.dailylogpro.R;

/**
 * Base of a screen that buys one item from the store. It shows a progress bar while it connects
 * to the billing service; subclasses say what to buy once setup is done and what to do with the
 * outcome.
 */
public abstract class PurchaseActivity extends Activity {
	private static final String TAG = "PurchaseActivity";
	// request code of the store's purchase screen
	private static final int PURCHASE_REQUEST = 10001;
	private IabHelper billingHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase);
		billingHelper = new IabHelper(this);
		// The service answers later on the main thread, after the subclass's onCreate has run.
		billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabResult result) {
				if (result.isSuccess()) {
					dealWithIabSetupSuccess();
				} else {
					Log.d(TAG, "Billing setup failed: " + result.getMessage());
					dealWithIabSetupFailure();
				}
			}
		});
	}

	protected abstract void dealWithIabSetupSuccess();

	protected abstract void dealWithIabSetupFailure();

	/**
	 * Starts the store's purchase flow for the subscription sku
	 */
	protected void purchaseItem(String sku) {
		billingHelper.launchSubscriptionPurchaseFlow(this, sku, PURCHASE_REQUEST, purchaseFinishedListener);
	}

	private IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			if (result.isFailure()) {
				dealWithPurchaseFailed(result);
			} else {
				dealWithPurchaseSuccess(result, purchase);
			}
		}
	};

	protected void dealWithPurchaseSuccess(IabResult result, Purchase purchase) {
		Log.d(TAG, "Item purchased: " + purchase.getSku());
	}

	protected void dealWithPurchaseFailed(IabResult result) {
		Log.d(TAG, "Purchase failed: " + result.getMessage());
	}

	protected void popBurntToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The store's purchase screen answers here; the helper takes the results that are its own.
		if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		billingHelper.dispose();
		billingHelper = null;
		super.onDestroy();
	}
}
