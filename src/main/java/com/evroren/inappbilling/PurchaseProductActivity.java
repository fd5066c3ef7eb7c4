/*
 * Runs one subscription purchase picked by the "subs_time" extra and reports the outcome as the
 * activity result. The result starts cancelled, so closing early counts as failure; after billing
 * setup succeeds, the purchase ends by setting OK or cancelled and finishing.
 */
package com.evroren.inappbilling;

import android.os.Bundle;

import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;
import com.evroren.dailylogpro.utils.StaticConstants;

public class PurchaseProductActivity extends PurchaseActivity {

public  static int subs_time;
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		StaticConstants.getInstance(this).setOrientation(this);
		if (getIntent() != null)
			subs_time = getIntent().getIntExtra("subs_time", 30);
		setResult(RESULT_CANCELED);
	}
	@Override
	protected void dealWithIabSetupFailure() {
		popBurntToast("Sorry buying a Subscription is not available at this current time");
		finish();
	}
	
	@Override
	protected void dealWithIabSetupSuccess() {	
		
			// A missing extra defaults to 30, which buys the monthly item; any other value, such
			// as 365, buys the yearly one.
			if(30 == subs_time)
			{
				purchaseItem("monthly_subscription");
			}
			else
			{
				purchaseItem("yearly_subscription");
			}
	}

	@Override
	protected void dealWithPurchaseSuccess(IabResult result, Purchase purchase) {
		super.dealWithPurchaseSuccess(result, purchase);
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void dealWithPurchaseFailed(IabResult result) {	
		super.dealWithPurchaseFailed(result);
		setResult(RESULT_CANCELED);
		finish();
	}
	
}
