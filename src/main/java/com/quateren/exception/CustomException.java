package com.quateren.exception;

/**
 * Thrown by HttpRequestService when the device has no network connection, so callers can tell
 * "no network" apart from a failed request.
 */
public class CustomException extends Exception {

	private static final long serialVersionUID = 1L;

	public CustomException(String message) {
		super(message);
	}
}
