package com.quateren.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quateren.exception.CustomException;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Plain HTTP GET used by CommonAsyncTask. Must run off the UI thread.
 */
public class HttpRequestService {

	/**
	 * Returns the response body. Throws CustomException when no network is connected, and
	 * ClientProtocolException (an HttpResponseException) when the server answers with a status of
	 * 300 or more, e.g. 404 for a place the weather service does not know.
	 */
	public String getRequestData(String url, Context context) throws CustomException, ClientProtocolException, IOException {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null || !networkInfo.isConnected()) {
			throw new CustomException("No network connection");
		}
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			return httpClient.execute(new HttpGet(url), new BasicResponseHandler());
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
}
