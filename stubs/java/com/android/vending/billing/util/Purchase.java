package com.android.vending.billing.util;

/**
 * Stand-in for the Play billing helper library's Purchase (no registry serves it): an item the
 * store reports as bought.
 */
public class Purchase {
	private String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
