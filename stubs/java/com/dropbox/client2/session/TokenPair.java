/*
 * Stand-in for the Dropbox SDK (com.dropbox.client2), whose package no registry serves and whose
 * service is gone: a key and its secret.
 */
package com.dropbox.client2.session;

public abstract class TokenPair {
	public final String key;
	public final String secret;

	public TokenPair(String key, String secret) {
		if (key == null || secret == null) {
			throw new IllegalArgumentException("key and secret must not be null");
		}
		this.key = key;
		this.secret = secret;
	}
}
