/*
 * Lets the user get the current temperature from the device location, when the GPS provider is on
 * at resume, or from a typed zip code, and then carries it on to WeatherActivity. Each lookup goes
 * through WeatherData, which is given the name of one of the two public result methods below. Each
 * of those methods writes the formatted value into the temperature field and relabels the main
 * button CONTINUE. The next press of that button stores the temperature text in the shared
 * AppConstants.pdfHashMap and starts WeatherActivity with the WeatherData object. Views are bound
 * in onStart, so onResume can attach listeners to them.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evroren.asyncTask.CommonAsyncTask;
import com.evroren.dailylogpro.utils.LocationManagerHelper;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.constants.AppConstants;
import com.quateren.model.WeatherData;
import com.quateren.service.CheckNetworkStatus;

import java.text.DecimalFormat;

public class TemperatureActivity extends Activity implements View.OnClickListener{
	
	private TextView headerTextView,headertextTextView;
	private EditText temperatureEditText,zipcodeEditText;
	private Button showtemperatureButton;
	private static String HEADER_TEXT = "TEMPERATURE";
	private static String CONTINUE_TEXT = "CONTINUE";
	private static String TEMPERATURE_TEXT = "SHOW TEMPERATURE";
	private ImageButton sliderButton;
	private LocationManager mlocManager;
	/**
	 * Holds whichever lookup was started last and is handed to WeatherActivity; it stays null if
	 * no lookup was ever started.
	 */
	private WeatherData weatherdata;
	private String zipcodeString;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_temperature);
		new LocationManagerHelper(this);
		StaticConstants.getInstance(this).setOrientation(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		StaticConstants.getInstance(this).intializemenu(this);
		// Fetched in onStart so it is ready before onResume checks whether the GPS provider is
		// enabled.
		mlocManager =(LocationManager)getSystemService(Context.LOCATION_SERVICE);
		// Binding views here, before onResume, is what lets onResume attach click listeners
		// without touching unbound fields.
		prepareViewControls();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		showtemperatureButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
		// Checked on every resume, so coming back from the location settings screen with GPS now
		// on starts a fresh location lookup.
		if ( mlocManager.isProviderEnabled( LocationManager.GPS_PROVIDER) ) {
			Log.e("Temperature Activity", "===> In if condition");
			// GPS is enabled: look up the temperature for the current location
			Location currentLocation = new LocationManagerHelper(this).getLocation();
			// With no fix available, no lookup starts and the screen waits for a zip code.
			if(currentLocation != null){
				// The string matches the name of setWeatherDataByLocation in this class, the
				// method that fills the screen from a location result.
				weatherdata = new WeatherData(this, "setWeatherDataByLocation");
				weatherdata.weatherDataBYLocation(currentLocation);
			}
		}
		
	}
	
	private void prepareViewControls(){
		
		headerTextView = (TextView)findViewById(R.id.common_header_textview);
		headertextTextView = (TextView)findViewById(R.id.activity_temperature_header_textview);
		temperatureEditText = (EditText)findViewById(R.id.activity_temperature_temperature);
		zipcodeEditText = (EditText)findViewById(R.id.activity_temperature_zipcode);
		showtemperatureButton = (Button)findViewById(R.id.activity_temperature_continue);
		sliderButton = (ImageButton)findViewById(R.id.common_header_menu);
		
		headerTextView.setText(HEADER_TEXT);
		
		/*************** Setting Typeface to the Views ***************/
		headerTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		headertextTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		temperatureEditText.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		zipcodeEditText.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		showtemperatureButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
	}
	
	public void setWeatherData(Object weather){
		// The flag is static and shared, so it is reset after the error is shown; otherwise later
		// results would also be reported as network failures.
		if (CommonAsyncTask.networkerror) {
			CheckNetworkStatus.getInstance(this).showerror(TemperatureActivity.this, this,"No Network Connection. Please try again later");		
			CommonAsyncTask.networkerror = false;
		}else{
			if (((WeatherData)weather).getTemp_f() != null) {
				// The pattern always gives two decimals, so a temp_f of "72.5" becomes "72.50" and
				// the field shows "72.50 F".
				DecimalFormat df  = new DecimalFormat("0.00");
				float temperature = Float.valueOf(((WeatherData)weather).getTemp_f());
				String temp_f = df.format(temperature);
				temperatureEditText.setVisibility(View.VISIBLE);
				temperatureEditText.setText(temp_f+" F");
				showtemperatureButton.setText(CONTINUE_TEXT);
				// The zip field stays visible but disabled, and the temperature field is now
				// visible, so later presses skip the zip lookup in onClick.
				zipcodeEditText.setEnabled(false);
				temperatureEditText.setEnabled(false);
			} else {
				StaticConstants.getInstance(this).showAlert(this,"No cities match your search query. Try using GPS to get temperature from Weather api.");
			}
		}
	}
	
	public void setWeatherDataByLocation(Object weather){
		if (CommonAsyncTask.networkerror) {
			CheckNetworkStatus.getInstance(this).showerror(TemperatureActivity.this, this,"No Network Connection. Please try again later");		
			CommonAsyncTask.networkerror = false;
		}else{
			if (((WeatherData)weather).getTemp_f() != null) {
				DecimalFormat df  = new DecimalFormat("0.00");
				float temperature = Float.valueOf(((WeatherData)weather).getTemp_f());
				String temp_f = df.format(temperature);
				temperatureEditText.setVisibility(View.VISIBLE);
				temperatureEditText.setText(temp_f+" F");
				temperatureEditText.setEnabled(false);
				// Hiding the zip field also stops onClick from showing the empty zip alert,
				// because that alert needs the field to be visible.
				zipcodeEditText.setVisibility(View.GONE);
				showtemperatureButton.setText("CONTINUE");
			} else {
				StaticConstants.getInstance(this).showAlert(this,"Not able to get temperature from Weather api. Please check your GPS or Zipcode");
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_temperature_continue:{
			// A lookup starts only while the temperature field is still hidden, so once a result
			// is shown, pressing again does not query again.
			if (zipcodeEditText.getText().toString().trim().length()>0) {
				if (temperatureEditText.getVisibility()==View.GONE) {
					zipcodeString = zipcodeEditText.getText().toString();
					Log.v("Temprature Activity", "ZipCode ===> "+zipcodeString);
					weatherdata = new WeatherData(TemperatureActivity.this, "setWeatherData");
					weatherdata.weatherData(zipcodeString);
				}
			}else {
				if (zipcodeEditText.getVisibility()==View.VISIBLE) {
					StaticConstants.getInstance(this).showAlert(this,"Please Enter Zip Code");
				}
			}
			// This runs after the lookup branch, not in place of it. The label reads CONTINUE only
			// after one of the result methods has set it, so a press made before any result
			// arrives only starts the lookup.
			if (showtemperatureButton.getText().toString().equalsIgnoreCase("CONTINUE")) {
				// Stores the displayed text, for example "72.50 F", under "temperature" for the
				// report.
				AppConstants.pdfHashMap.put("temperature", temperatureEditText.getText().toString());
				Intent temperaturetoweather = new Intent(TemperatureActivity.this,WeatherActivity.class);
				temperaturetoweather.putExtra("weatherObject",weatherdata);
				startActivity(temperaturetoweather);
				}
			}
		break;
		case R.id.common_header_menu:
		   {
			 Log.e("", "slider button click");
			 StaticConstants.getInstance(this).toggleRightDrawer(this);
			}
		break;
		default:
			break;
		}

	}
	
	public void showGPSAlert() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		// Setting Dialog Message
		alertDialog.setMessage(" \"EvroRen\" Would Like to Use Your Current Location");
		// On pressing "Don't Allow" just close the dialog
		alertDialog.setPositiveButton("Don't Allow",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int which) {
				dialog.cancel();
			}
		});
		 
		// On pressing "OK" open the location settings
		alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				TemperatureActivity.this.startActivity(intent);
				dialog.cancel();
				// The static flag on LocationManagerHelper is set only on this path, after the
				// settings screen has been launched.
				LocationManagerHelper.gpsState = 1;
			}
		});

		// Showing Alert Message
		alertDialog.show();
	}
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {

		if (keycode == KeyEvent.KEYCODE_MENU) {
			StaticConstants.getInstance(this).toggleRightDrawer(this);
		}
		// The menu key toggles the drawer and is still passed to the default handling.
		return super.onKeyDown(keycode, event);
	}
}
