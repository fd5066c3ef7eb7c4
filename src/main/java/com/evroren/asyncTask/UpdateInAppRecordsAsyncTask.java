/*
 * Runs the Parse expiration-date fetch on a background thread behind a centred progress dialog,
 * and dismisses the dialog when the work returns.
 */
package com.evroren.asyncTask;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.Gravity;

import com.evroren.parse.Parse;

public class UpdateInAppRecordsAsyncTask extends
		AsyncTask<String, String, String> {
	CustomProgressDialog myProgressDialog;
	public Activity mainContext;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// mainContext is set by the constructor, so it is ready by the time execute triggers this
		// call.
		myProgressDialog = CustomProgressDialog.show(mainContext, null, null,
				true, false);
		myProgressDialog.getWindow().setGravity(Gravity.CENTER);
	}

	public int requestCode;

	public UpdateInAppRecordsAsyncTask(Activity context, int requestCode) {
		this.requestCode = requestCode;
		mainContext = context;
	}

	@Override
	protected String doInBackground(String... params) {
		// fetch the in app purchase expiration date from Parse
		Parse.getParse().getExpirationdatefromParse();
		// The result carries nothing; onPostExecute only dismisses the dialog.
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		myProgressDialog.dismiss();

	}

}
