/*
 * Stand-in for the Dropbox SDK (com.dropbox.client2), whose package no registry serves and whose
 * service is gone: the access token a sign-in gives.
 */
package com.dropbox.client2.session;

public class AccessTokenPair extends TokenPair {
	public AccessTokenPair(String key, String secret) {
		super(key, secret);
	}
}
