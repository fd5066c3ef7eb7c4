package com.android.vending.billing.util;

/**
 * Stand-in for the Play billing helper library's SkuDetails (no registry serves it): the store's
 * title and price of an item on sale. The stand-in store has no catalogue, so none is made here.
 */
public class SkuDetails {
	private String title;
	private String price;

	public SkuDetails(String title, String price) {
		this.title = title;
		this.price = price;
	}

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}
}
