package com.quateren.model;

import android.app.Activity;
import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.evroren.asyncTask.CommonAsyncTask;
import com.evroren.dailylogpro.R;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Current weather of a place, fetched from the weather service (R.string.weather_service_url)
 * as GET {url}/{zip} or GET {url}/{latitude},{longitude}. When the fetch ends, the activity's
 * public method named callbackName is called with this object (one Object parameter). temp_f
 * stays null when the service knows no such place or cannot be reached. Only the three values
 * travel in a Parcel.
 */
public class WeatherData implements Parcelable {
	private Activity activity;
	private String callbackName;
	private String temp_f;
	private String weather;
	private String qpf_day_in;

	public WeatherData(Activity activity, String callbackName) {
		this.activity = activity;
		this.callbackName = callbackName;
	}

	private WeatherData(Parcel in) {
		temp_f = in.readString();
		weather = in.readString();
		qpf_day_in = in.readString();
	}

	public void weatherData(String zip) {
		fetch(Uri.encode(zip.trim()));
	}

	public void weatherDataBYLocation(Location location) {
		fetch(String.format(Locale.US, "%.4f,%.4f", location.getLatitude(), location.getLongitude()));
	}

	private void fetch(String place) {
		String url = activity.getResources().getString(R.string.weather_service_url) + "/" + place;
		new CommonAsyncTask(activity) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				readJson(result);
				giveToActivity();
			}
		}.execute(url);
	}

	// Reads {"temp_f": 72.5, "weather": "Partly Cloudy", "qpf_day_in": 0.1}; a null or
	// unreadable body leaves the values null.
	private void readJson(String json) {
		if (json == null) {
			return;
		}
		try {
			JSONObject object = new JSONObject(json);
			temp_f = object.getString("temp_f");
			weather = object.getString("weather");
			qpf_day_in = object.getString("qpf_day_in");
		} catch (JSONException e) {
			Log.e("WeatherData", "Unreadable weather answer: " + json);
		}
	}

	private void giveToActivity() {
		try {
			activity.getClass().getMethod(callbackName, Object.class).invoke(activity, this);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw new RuntimeException("No public method " + callbackName + "(Object) in " + activity.getClass().getName(), e);
		}
	}

	public String getTemp_f() {
		return temp_f;
	}

	public String getWeather() {
		return weather;
	}

	public String getQpf_day_in() {
		return qpf_day_in;
	}

	public void setQpf_day_in(String qpf_day_in) {
		this.qpf_day_in = qpf_day_in;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(temp_f);
		dest.writeString(weather);
		dest.writeString(qpf_day_in);
	}

	public static final Parcelable.Creator<WeatherData> CREATOR = new Parcelable.Creator<WeatherData>() {
		public WeatherData createFromParcel(Parcel in) {
			return new WeatherData(in);
		}

		public WeatherData[] newArray(int size) {
			return new WeatherData[size];
		}
	};
}
