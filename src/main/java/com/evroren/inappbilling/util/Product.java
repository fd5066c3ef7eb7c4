package com.evroren.inappbilling.util;

import java.util.ArrayList;

import com.android.vending.billing.util.SkuDetails;

/**
 * Holds the store's details of the subscriptions on sale; the purchase screen labels its buttons
 * from them (month first, then year). One instance is kept for the whole app.
 */
public class Product {
	private static Product product;
	private ArrayList<SkuDetails> skuDetailsArrayList = new ArrayList<SkuDetails>();

	public static synchronized Product getProduct() {
		if (product == null) {
			product = new Product();
		}
		return product;
	}

	public ArrayList<SkuDetails> getSkuDetailsArrayList() {
		return skuDetailsArrayList;
	}
}
