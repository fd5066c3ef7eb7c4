package com.android.vending.billing.util;

/**
 * Stand-in for the Play billing helper library's IabResult (no registry serves it): the outcome of
 * a billing operation, a response code (0 is success) and a message.
 */
public class IabResult {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	private int response;
	private String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return response == BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}
