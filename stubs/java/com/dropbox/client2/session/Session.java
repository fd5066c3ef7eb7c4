/*
 * Stand-in for the Dropbox SDK (com.dropbox.client2), whose package no registry serves and whose
 * service is gone: what DropboxAPI needs of a session.
 */
package com.dropbox.client2.session;

import com.dropbox.client2.DropboxAPI;

public interface Session {
	/** The stand-in knows only app-folder access: files live in the app folder (see DropboxAPI). */
	enum AccessType {
		APP_FOLDER
	}

	boolean isLinked();

	AccessTokenPair getAccessTokenPair();

	/** The account the linked access token belongs to, or null when it is unknown. */
	DropboxAPI.Account getAccount();
}
