/*
 * Stand-in for the Dropbox SDK (com.dropbox.client2), whose package no registry serves and whose
 * service is gone: the session the app signs in with. Sign-in is a plain stand-in: AuthActivity
 * completes it in this process and the session picks the result up from here.
 */
package com.dropbox.client2.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.session.AccessTokenPair;
import com.dropbox.client2.session.AppKeyPair;
import com.dropbox.client2.session.Session;

import java.util.HashMap;
import java.util.Map;

public class AndroidAuthSession implements Session {
	/** Account of every access token AuthActivity gave out in this process, by token key. */
	private static Map<String, DropboxAPI.Account> accounts;
	/** The token of the sign-in AuthActivity completed last, until another one starts. */
	private static AccessTokenPair completed;

	private AccessTokenPair accessTokenPair;

	public AndroidAuthSession(AppKeyPair appKeyPair, AccessType type) {
		this(appKeyPair, type, null);
	}

	public AndroidAuthSession(AppKeyPair appKeyPair, AccessType type, AccessTokenPair accessTokenPair) {
		this.accessTokenPair = accessTokenPair;
	}

	/** Opens AuthActivity, which signs in and finishes; any earlier result is dropped. */
	public void startAuthentication(Context context) {
		synchronized (AndroidAuthSession.class) {
			completed = null;
		}
		Intent intent = new Intent(context, AuthActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public boolean authenticationSuccessful() {
		synchronized (AndroidAuthSession.class) {
			return completed != null;
		}
	}

	/** Links this session to the completed sign-in's token. */
	public void finishAuthentication() throws IllegalStateException {
		synchronized (AndroidAuthSession.class) {
			if (completed == null) {
				throw new IllegalStateException("No sign-in has completed");
			}
			accessTokenPair = completed;
		}
	}

	public boolean isLinked() {
		return accessTokenPair != null;
	}

	public AccessTokenPair getAccessTokenPair() {
		return accessTokenPair;
	}

	public DropboxAPI.Account getAccount() {
		synchronized (AndroidAuthSession.class) {
			return accessTokenPair == null || accounts == null ? null : accounts.get(accessTokenPair.key);
		}
	}

	/** Called by AuthActivity when a sign-in succeeded. */
	static void completed(AccessTokenPair token, DropboxAPI.Account account) {
		synchronized (AndroidAuthSession.class) {
			if (accounts == null) {
				accounts = new HashMap<String, DropboxAPI.Account>();
			}
			accounts.put(token.key, account);
			completed = token;
		}
	}
}
