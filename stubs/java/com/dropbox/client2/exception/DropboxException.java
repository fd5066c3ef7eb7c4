/*
 * Stand-in for the Dropbox SDK (com.dropbox.client2), whose package no registry serves and whose
 * service is gone: any failure of a service call.
 */
package com.dropbox.client2.exception;

public class DropboxException extends Exception {
	private static final long serialVersionUID = 1L;

	public DropboxException(String message) {
		super(message);
	}

	public DropboxException(String message, Throwable cause) {
		super(message, cause);
	}
}
