package com.evroren.dropboxapi;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.exception.DropboxException;
import com.evroren.asyncTask.CustomProgressDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Uploads a file in the background into the Dropbox folder path given, under the file's own name.
 * Once the file is stored the local copy is deleted; a failed upload keeps it. Either way the user
 * is told.
 */
public class UploadData extends AsyncTask<Void, Void, Boolean> {
	private Context mContext;
	private Activity mActivity;
	private DropboxAPI<?> mApi;
	private String mPath;
	private File mFile;
	private String mErrorMsg;
	private CustomProgressDialog mProgressDialog;

	public UploadData(Context context, Activity activity, DropboxAPI<?> api, String dropboxPath, File file) {
		mContext = context;
		mActivity = activity;
		mApi = api;
		mPath = dropboxPath;
		mFile = file;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		mProgressDialog = CustomProgressDialog.show(mActivity, null, "Uploading " + mFile.getName(), true, false);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(mFile);
			String path = mPath.endsWith("/") ? mPath + mFile.getName() : mPath + "/" + mFile.getName();
			DropboxAPI.Entry entry = mApi.putFileOverwrite(path, fis, mFile.length());
			Log.i("UploadData", "Stored " + entry.path);
			fis.close();
			fis = null;
			// The report is in Dropbox now; the local copy goes.
			mFile.delete();
			return true;
		} catch (DropboxException e) {
			mErrorMsg = e.getMessage();
		} catch (IOException e) {
			mErrorMsg = e.getMessage();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					Log.w("UploadData", "Could not close " + mFile, e);
				}
			}
		}
		return false;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		mProgressDialog.dismiss();
		if (result) {
			showToast("Report uploaded to Dropbox");
		} else {
			showToast("Upload failed: " + mErrorMsg);
		}
	}

	private void showToast(String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
	}
}
