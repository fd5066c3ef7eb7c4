package com.evroren.inappbilling.util;

import android.view.View;

/**
 * The purchase choices a subscription screen offers.
 */
public interface MainMenu {

	void onMonthlyPurchaseItemClick(View view);

	void onYearlyPurchaseItemClick(View view);
}
