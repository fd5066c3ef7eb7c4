package com.evroren.testsupport;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * Content providers for tests (the media store, a documents provider): a URI added for a file reads
 * back as one row, the file's path, and opens as that file.
 */
public class MediaStoreProvider extends ContentProvider {
	private static final Map<String, String> PATHS = new HashMap<String, String>();

	/** Installs the provider of uri's authority with uri standing for the file at path. */
	public static void add(String uri, String path) {
		PATHS.put(uri, path);
		Robolectric.setupContentProvider(MediaStoreProvider.class, Uri.parse(uri).getAuthority());
	}

	public boolean onCreate() {
		return true;
	}

	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		MatrixCursor cursor = new MatrixCursor(projection);
		cursor.addRow(new Object[] { PATHS.get(uri.toString()) });
		return cursor;
	}

	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(new File(PATHS.get(uri.toString())), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	public String getType(Uri uri) {
		return null;
	}

	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
