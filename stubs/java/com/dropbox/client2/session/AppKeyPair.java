/*
 * Stand-in for the Dropbox SDK (com.dropbox.client2), whose package no registry serves and whose
 * service is gone: the app's key and secret.
 */
package com.dropbox.client2.session;

public class AppKeyPair extends TokenPair {
	public AppKeyPair(String key, String secret) {
		super(key, secret);
	}
}
