/*
 * Stand-in for the Dropbox SDK (com.dropbox.client2), whose package no registry serves and whose
 * service is gone: the sign-in screen. Started by AndroidAuthSession.startAuthentication it signs
 * in the local user (the JVM's user.name; its uid is derived from that name, so it stays the same
 * across sign-ins) with a fresh token pair. Started with a db-<app key> redirect as its data it
 * takes the token, secret and uid from the redirect's query (oauth_token, oauth_token_secret,
 * uid). Either way it records the result for the session and finishes.
 */
package com.dropbox.client2.android;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.session.AccessTokenPair;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.UUID;

public class AuthActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String name = System.getProperty("user.name", "user");
		Uri redirect = getIntent().getData();
		if (redirect == null) {
			SecureRandom random = new SecureRandom();
			long uid = UUID.nameUUIDFromBytes(name.getBytes()).getMostSignificantBits() & Long.MAX_VALUE;
			AndroidAuthSession.completed(new AccessTokenPair(new BigInteger(80, random).toString(36),
					new BigInteger(80, random).toString(36)), new DropboxAPI.Account(uid, name));
		} else {
			String key = redirect.getQueryParameter("oauth_token");
			String secret = redirect.getQueryParameter("oauth_token_secret");
			String uid = redirect.getQueryParameter("uid");
			try {
				AndroidAuthSession.completed(new AccessTokenPair(key, secret),
						new DropboxAPI.Account(Long.parseLong(uid), name));
			} catch (IllegalArgumentException e) {
				// A missing token, secret or uid, or a uid that is not a number: no sign-in.
				Log.w("AuthActivity", "Sign-in redirect without a valid token: " + redirect, e);
			}
		}
		finish();
	}
}
