package com.evroren.dropboxapi;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.net.URISyntaxException;

/**
 * Turns the URI a file chooser returns into a file path.
 */
public class FileUtils {

	/**
	 * A file:// URI gives its path; a content:// URI gives the file path its provider keeps in the
	 * media column _data. Any other URI, or a content URI without that row, gives null.
	 */
	public static String getPath(Context context, Uri uri) throws URISyntaxException {
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			String[] projection = { MediaStore.MediaColumns.DATA };
			Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
			if (cursor == null) {
				return null;
			}
			try {
				if (cursor.moveToFirst()) {
					return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
				}
			} finally {
				cursor.close();
			}
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}
}
