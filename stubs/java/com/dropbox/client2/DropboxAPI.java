/*
 * Stand-in for the Dropbox SDK (com.dropbox.client2), whose package no registry serves and whose
 * service is gone: the service client. Storage does the real work on this machine: the app folder
 * is the local folder named by the system property dropbox.app.folder (default: dropbox-app-folder
 * in java.io.tmpdir), and a stored file's path is taken inside it.
 */
package com.dropbox.client2;

import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.session.Session;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DropboxAPI<S extends Session> {
	public static final String APP_FOLDER_PROPERTY = "dropbox.app.folder";

	private final S session;

	public static class Account {
		public final long uid;
		public final String displayName;

		public Account(long uid, String displayName) {
			this.uid = uid;
			this.displayName = displayName;
		}
	}

	/** A file stored in the app folder. */
	public static class Entry {
		public final String path;

		public Entry(String path) {
			this.path = path;
		}
	}

	public DropboxAPI(S session) {
		if (session == null) {
			throw new IllegalArgumentException("session must not be null");
		}
		this.session = session;
	}

	public S getSession() {
		return session;
	}

	/** The linked account; DropboxException when the session is not linked to a known account. */
	public Account accountInfo() throws DropboxException {
		assertLinked();
		Account account = session.getAccount();
		if (account == null) {
			throw new DropboxException("Unknown access token");
		}
		return account;
	}

	/**
	 * Stores length bytes read from is at path (e.g. "/report.pdf") in the app folder, replacing
	 * any file there. The file appears only once all bytes arrived.
	 */
	public Entry putFileOverwrite(String path, InputStream is, long length) throws DropboxException {
		assertLinked();
		String dir = System.getProperty(APP_FOLDER_PROPERTY);
		File root = dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "dropbox-app-folder");
		File target = new File(root, path);
		File part = null;
		try {
			if (path.endsWith("/") || !target.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
				throw new DropboxException("Not a file path in the app folder: " + path);
			}
			File parent = target.getParentFile();
			if (!parent.isDirectory() && !parent.mkdirs()) {
				throw new DropboxException("Cannot create folder " + parent);
			}
			part = File.createTempFile(".upload", ".part", parent);
			long written = 0;
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while (written < length && (n = is.read(buffer, 0, (int) Math.min(buffer.length, length - written))) > 0) {
					out.write(buffer, 0, n);
					written += n;
				}
			} finally {
				out.close();
			}
			if (written != length) {
				throw new DropboxException("Upload ended after " + written + " of " + length + " bytes");
			}
			if (!part.renameTo(target)) {
				throw new DropboxException("Cannot store " + path);
			}
			part = null;
			return new Entry(path);
		} catch (IOException e) {
			throw new DropboxException("Upload of " + path + " failed", e);
		} finally {
			if (part != null) {
				part.delete();
			}
		}
	}

	private void assertLinked() throws DropboxException {
		if (!session.isLinked()) {
			throw new DropboxException("Not linked to an account");
		}
	}
}
