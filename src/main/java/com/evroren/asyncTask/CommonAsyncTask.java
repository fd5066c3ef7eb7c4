/*
 * Fetches the response text for one URL off the UI thread through HttpRequestService, showing a
 * centred progress dialog while the request runs unless that is turned off. The response is stored
 * in the public json field and also returned as the result. Failures set one of two static flags
 * that every instance shares.
 */
package com.evroren.asyncTask;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;

import com.quateren.exception.CustomException;
import com.quateren.service.HttpRequestService;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class CommonAsyncTask extends AsyncTask<String, Void, String> {
	protected Context context;
	public String json;
	public CustomProgressDialog mProgressDialog;
	public boolean progressbarEnable;
	/**
	 * Static, so a flag set by one task can be read through any task; only the catch blocks below
	 * write these two flags.
	 */
	public static boolean networkerror = false;
	public static boolean servererror = false;
	private String url;

	public CommonAsyncTask(Context context) {
		this.context = context;
		progressbarEnable = true;
	}

	public CommonAsyncTask(Context context, boolean progressbarEnable) {
		this.context = context;
		this.progressbarEnable = progressbarEnable;
	}

	@Override
	protected void onPreExecute() {
		// A dialog object is created even when the progress bar is off, so onPostExecute has a
		// non-null dialog to dismiss; when enabled it is replaced by the dialog that is shown.
		mProgressDialog = new CustomProgressDialog(context);
		if (progressbarEnable) {
			mProgressDialog = CustomProgressDialog.show(context, null, null,
					true, false);
			mProgressDialog.getWindow().setGravity(Gravity.CENTER);
		}
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			url = params[0];
			json = new HttpRequestService().getRequestData(url, context);
		} catch (ClientProtocolException e) {
			networkerror = false;
			servererror = true;
		} catch (CustomException e) {
			servererror = false;
			networkerror = true;
		} catch (IOException e) {
			networkerror = false;
			servererror = true;
		}

		// Null if the request threw and this task had not already stored a response.
		return json;
	}

	@Override
	protected void onPostExecute(String result) {
		mProgressDialog.dismiss();

	}

}
