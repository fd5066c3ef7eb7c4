/*
 * Writes and reads UserRecord objects through the Parse Server REST API for tests. create posts
 * one JSON record and find fetches it back by uid; both open their connection through open, which
 * takes the server URL and application id from the app's string resources. Each call asserts the
 * server's answer, so a wrong status or result count fails the calling test.
 */
package com.evroren.testsupport;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import com.evroren.dailylogpro.R;

/** User records on the running Parse Server (scripts/services.sh start), written and read as the app's tests need. */
public final class ParseUserRecords {
	private ParseUserRecords() {
	}

	/** Creates the record of uid, ending the given number of days from now; email may be null (none stored). */
	public static void create(long uid, String istrial, int days, String email) throws Exception {
		// uid is stored as a string, and find matches it as a string too. expirationDate uses
		// Parse's Date object: with days 30 it is now plus 30 days in ISO-8601 at millisecond
		// precision, and a negative days gives a date already past.
		JSONObject record = new JSONObject().put("uid", String.valueOf(uid)).put("istrial", istrial)
				.put("expirationDate", new JSONObject().put("__type", "Date")
						.put("iso", Instant.now().plus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MILLIS).toString()));
		if (email != null) {
			record.put("email", email);
		}
		HttpURLConnection connection = open("/classes/UserRecord");
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json");
		OutputStream out = connection.getOutputStream();
		out.write(record.toString().getBytes("UTF-8"));
		out.close();
		// Parse answers 201 Created to a new object; any other code fails the test.
		assertEquals(201, connection.getResponseCode());
		connection.disconnect();
	}

	/** The one record of uid. */
	public static JSONObject find(long uid) throws Exception {
		// The where query is URL-encoded JSON such as {"uid":"42"}.
		String where = URLEncoder.encode(new JSONObject().put("uid", String.valueOf(uid)).toString(), "UTF-8");
		HttpURLConnection connection = open("/classes/UserRecord?where=" + where);
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			body.write(buffer, 0, n);
		}
		connection.disconnect();
		JSONArray results = new JSONObject(body.toString("UTF-8")).getJSONArray("results");
		// No record, or more than one for the uid, fails the test.
		assertEquals(1, results.length());
		return results.getJSONObject(0);
	}

	private static HttpURLConnection open(String path) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// path is appended to the server URL as it stands, so it must begin with "/".
		HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.parse_server_url)
				+ path).openConnection();
		connection.setRequestProperty("X-Parse-Application-Id", context.getString(R.string.parse_application_id));
		return connection;
	}
}
