package com.evroren.parse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.evroren.asyncTask.CustomProgressDialog;
import com.evroren.asyncTask.UpdateInAppRecordsAsyncTask;
import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.evroren.inappbilling.InAppBillingActivity;
import com.quateren.constants.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Client of the Parse Server (REST API) that keeps one record per user, keyed by the Dropbox uid:
 * display name, e-mail address, istrial ("Yes"/"No") and expirationDate. The uid is stored as text,
 * since JSON numbers lose the digits of large uids. The server URL and the application id are
 * string resources read through the context given by setGlobalcontext.
 * Methods the UI calls do their network work off the UI thread; getUIDEmailAddress and
 * getExpirationdatefromParse block and are called from background threads.
 */
public class Parse {
	/** Length of the trial a new user gets, in days. */
	public static final int TRIAL_DAYS = 30;
	private static final String CLASS_NAME = "UserRecord";
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private static Parse parse;
	private Context globalcontext;
	private long uid;
	private String displayname;
	private String emailAddress;
	/** The server's id of the record last found or made, and the uid it belongs to. */
	private String objectId;
	private long objectUid;

	public static Parse getParse() {
		synchronized (Parse.class) {
			if (parse == null) {
				parse = new Parse();
			}
			return parse;
		}
	}

	public void setGlobalcontext(Context context) {
		globalcontext = context;
	}

	public void setUID(long uid) {
		this.uid = uid;
	}

	public String getDisplayname() {
		return displayname;
	}

	public void setDisplayname(String displayname) {
		this.displayname = displayname;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * Blocking: fills the e-mail address stored for this uid (null when there is none).
	 */
	public void getUIDEmailAddress(long uid) {
		try {
			JSONObject record = findRecord(uid);
			emailAddress = record == null ? null : getString(record, "email");
		} catch (Exception e) {
			Log.e("Parse", "Could not read the e-mail address", e);
		}
	}

	/**
	 * Finds the user's record, or creates it as a trial, loads it into AppConstants, then
	 * dismisses the progress dialog and asks for the e-mail address when none is stored.
	 */
	public void existedData(final Activity activity, final CustomProgressDialog progressDialog) {
		new AsyncTask<Void, Void, JSONObject>() {
			@Override
			protected JSONObject doInBackground(Void... params) {
				try {
					JSONObject record = findRecord(uid);
					if (record == null) {
						record = new JSONObject();
						record.put("uid", String.valueOf(uid));
						record.put("displayName", displayname);
						record.put("istrial", "Yes");
						record.put("expirationDate", toParseDate(new Date(System.currentTimeMillis()
								+ TRIAL_DAYS * DAY_MILLIS)));
						remember(uid, request("POST", "/classes/" + CLASS_NAME, record));
					}
					return record;
				} catch (Exception e) {
					Log.e("Parse", "Could not load the user record", e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(JSONObject record) {
				progressDialog.dismiss();
				if (record == null) {
					Toast.makeText(activity, "Could not reach the server", Toast.LENGTH_LONG).show();
					return;
				}
				try {
					emailAddress = getString(record, "email");
					loadTrial(record);
				} catch (Exception e) {
					Log.e("Parse", "Unreadable user record", e);
					return;
				}
				if (emailAddress == null) {
					StaticConstants.getInstance(activity).showProfileDialog(activity,
							activity.getResources().getString(R.string.profile_dialog_text), true);
				}
			}
		}.execute();
	}

	/**
	 * Stores the display name and the e-mail address in the user's record.
	 */
	public void updateParseRecords(final Activity activity) {
		final String email = emailAddress;
		final String name = displayname;
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					JSONObject fields = new JSONObject();
					fields.put("displayName", name);
					fields.put("email", email);
					updateRecord(fields);
					return true;
				} catch (Exception e) {
					Log.e("Parse", "Could not store the e-mail address", e);
					return false;
				}
			}

			@Override
			protected void onPostExecute(Boolean saved) {
				if (!saved) {
					Toast.makeText(activity, "Could not save the e-mail address", Toast.LENGTH_LONG).show();
				}
			}
		}.execute();
	}

	/**
	 * Sets AppConstants.diffday to the whole days left until AppConstants.expirationDate (part of
	 * a day counts as a day; zero or less once it has passed).
	 */
	public void differenceinDays() {
		long left = AppConstants.expirationDate.getTime() - System.currentTimeMillis();
		AppConstants.diffday = (long) Math.ceil(left / (double) DAY_MILLIS);
	}

	public void checkExpiration(Activity activity) {
		if (AppConstants.diffday <= 0) {
			isExpired(activity);
		}
	}

	/**
	 * Tells the user the trial or subscription has ended and opens the purchase screen.
	 */
	public void isExpired(Activity activity) {
		String msg = "Yes".equalsIgnoreCase(AppConstants.istrial)
				? "Your trial period has ended. Please buy a subscription to continue."
				: "Your subscription has expired. Please renew it to continue.";
		Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
		activity.startActivity(new Intent(activity, InAppBillingActivity.class));
	}

	/**
	 * After a purchase of the given days, sets the record's expirationDate to now plus those days
	 * and istrial to "No", then reloads the date through UpdateInAppRecordsAsyncTask. Both tasks
	 * run on AsyncTask's serial executor, so the reload follows the update.
	 */
	public void updateInappRecords(Activity activity, final int days) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					JSONObject fields = new JSONObject();
					fields.put("istrial", "No");
					fields.put("expirationDate", toParseDate(new Date(System.currentTimeMillis()
							+ days * DAY_MILLIS)));
					updateRecord(fields);
				} catch (Exception e) {
					Log.e("Parse", "Could not store the purchase", e);
				}
				return null;
			}
		}.execute();
		new UpdateInAppRecordsAsyncTask(activity, days).execute();
	}

	/**
	 * Blocking: reloads istrial and expirationDate from the user's record and the days left.
	 */
	public void getExpirationdatefromParse() {
		try {
			JSONObject record = findRecord(uid);
			if (record != null) {
				loadTrial(record);
			}
		} catch (Exception e) {
			Log.e("Parse", "Could not read the expiration date", e);
		}
	}

	private JSONObject findRecord(long uid) throws IOException, JSONException {
		JSONObject where = new JSONObject();
		where.put("uid", String.valueOf(uid));
		JSONArray results = request("GET", "/classes/" + CLASS_NAME + "?limit=1&where="
				+ URLEncoder.encode(where.toString(), "UTF-8"), null).getJSONArray("results");
		if (results.length() == 0) {
			return null;
		}
		remember(uid, results.getJSONObject(0));
		return results.getJSONObject(0);
	}

	private void remember(long uid, JSONObject record) throws JSONException {
		objectUid = uid;
		objectId = record.getString("objectId");
	}

	private void updateRecord(JSONObject fields) throws IOException, JSONException {
		if ((objectId == null || objectUid != uid) && findRecord(uid) == null) {
			throw new IOException("No record for uid " + uid);
		}
		request("PUT", "/classes/" + CLASS_NAME + "/" + objectId, fields);
	}

	// Loads istrial and expirationDate from the user's record into AppConstants, and the days left.
	private void loadTrial(JSONObject record) throws JSONException, ParseException {
		AppConstants.istrial = record.getString("istrial");
		AppConstants.expirationDate = fromParseDate(record.getJSONObject("expirationDate"));
		differenceinDays();
	}

	private JSONObject request(String method, String path, JSONObject body) throws IOException,
			JSONException {
		URL url = new URL(globalcontext.getString(R.string.parse_server_url) + path);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			connection.setRequestMethod(method);
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			connection.setRequestProperty("X-Parse-Application-Id",
					globalcontext.getString(R.string.parse_application_id));
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json");
				OutputStream out = connection.getOutputStream();
				out.write(body.toString().getBytes("UTF-8"));
				out.close();
			}
			int code = connection.getResponseCode();
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			String text = in == null ? "" : read(in);
			if (code >= 400) {
				throw new IOException("Parse Server answered " + code + ": " + text);
			}
			return new JSONObject(text);
		} finally {
			connection.disconnect();
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}

	private static String getString(JSONObject record, String name) throws JSONException {
		return record.isNull(name) ? null : record.getString(name);
	}

	private static SimpleDateFormat isoFormat() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format;
	}

	private static JSONObject toParseDate(Date date) throws JSONException {
		JSONObject value = new JSONObject();
		value.put("__type", "Date");
		value.put("iso", isoFormat().format(date));
		return value;
	}

	private static Date fromParseDate(JSONObject value) throws JSONException, ParseException {
		return isoFormat().parse(value.getString("iso"));
	}
}
