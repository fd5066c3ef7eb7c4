/*
 * Shows weather condition checkboxes, ticks them in advance from the condition text in the
 * WeatherData received as the weatherObject extra, and on CONTINUE records the chosen conditions
 * and moves on. Advance ticking matches the reported text against five fixed checkbox labels by
 * substring in either direction. If none match, it ticks sunny for "clear", or shows and ticks an
 * extra checkbox carrying the raw text. checkValidation rebuilds the shared StringBuilder as a
 * comma separated list, which onClick stores under "weather" in AppConstants.pdfHashMap. A ticked
 * rainy box leads to RainActivity with the same WeatherData; otherwise SiteActivity follows.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.constants.AppConstants;
import com.quateren.model.WeatherData;

import java.util.ArrayList;

public class WeatherActivity extends Activity implements View.OnClickListener{
	
	private TextView headerTextView,headertextTextView,menuheadertext;
	private CheckBox sunnyCheckBox,rainyCheckBox,cloudyCheckBox,overcastCheckBox,windyCheckBox,dynamicCheckBox;
	private Button continueButton;
	private ImageButton sliderButton;
	/**
	 * A field that is never cleared, so each onResume appends five more labels.
	 */
	private ArrayList<String> weatherArrayList = new ArrayList<String>();
	/**
	 * Filled by checkValidation and read by onClick right after it returns true.
	 */
	private StringBuilder sb = new StringBuilder();
	private WeatherData weatherData;
	private String weatherString;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weather);
		StaticConstants.getInstance(this).setOrientation(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		StaticConstants.getInstance(this).intializemenu(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		prepareViewControls();
		// Read again on each resume from the launching intent; TemperatureActivity puts the object
		// under this same key.
		weatherData = getIntent().getExtras().getParcelable("weatherObject");
		weatherString = weatherData.getWeather();
		Log.d("WeatherActivity ", "====> "+weatherString);
		// Indices 0 to 4 line up with the checks below. After a second resume the list holds 10
		// entries, and the matches at indices 5 to 9 fall outside every i check, so they tick
		// nothing.
		weatherArrayList.add(sunnyCheckBox.getText().toString());
		weatherArrayList.add(rainyCheckBox.getText().toString());
		weatherArrayList.add(cloudyCheckBox.getText().toString());
		weatherArrayList.add(overcastCheckBox.getText().toString());
		weatherArrayList.add(windyCheckBox.getText().toString());
		// Needed because every string contains "", so an empty condition would tick all five
		// boxes.
		if (weatherString.trim().length()>0) {
			for (int i=0;i<weatherArrayList.size();i++) {
				// Case sensitive in both directions. For example, with a label "Cloudy", a
				// condition "Partly Cloudy" matches by the second test and ticks the cloudy box.
				if (weatherArrayList.get(i).contains(weatherString) || weatherString.contains(weatherArrayList.get(i).toString())) {
					if (i==0) {
						sunnyCheckBox.setChecked(true);
					}
					if (i==1) {
						rainyCheckBox.setChecked(true);
					}
					if (i==2) {
						cloudyCheckBox.setChecked(true);
					}
					if (i==3) {
						overcastCheckBox.setChecked(true);
					}
					if (i==4) {
						windyCheckBox.setChecked(true);
					}
				}
			}
			// No predefined condition matched: treat "clear" as sunny, otherwise show the reported condition
			if (!sunnyCheckBox.isChecked() && !rainyCheckBox.isChecked() && !cloudyCheckBox.isChecked() && !overcastCheckBox.isChecked() && !windyCheckBox.isChecked()) {
				// "clear" is compared ignoring case and is the only text mapped to sunny here.
				if (weatherString.equalsIgnoreCase("clear")) {
					sunnyCheckBox.setChecked(true);
				}else{
					Log.v("", ""+weatherString);
					// The hidden dynamic box becomes the one ticked choice, labelled with the raw
					// condition text.
					dynamicCheckBox.setVisibility(View.VISIBLE);
					dynamicCheckBox.setText(weatherString);
					dynamicCheckBox.setChecked(true);
				}
			}
		}
			
		// Listeners are attached only after the boxes have been ticked in advance.
		continueButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
	}
	
	private void prepareViewControls(){
		headerTextView = (TextView)findViewById(R.id.common_header_textview);
		headertextTextView = (TextView)findViewById(R.id.activity_weather_header_textview);
		sunnyCheckBox = (CheckBox)findViewById(R.id.activity_weather_sunny);
		rainyCheckBox = (CheckBox)findViewById(R.id.activity_weather_rainy);
		cloudyCheckBox = (CheckBox)findViewById(R.id.activity_weather_cloudy);
		overcastCheckBox = (CheckBox)findViewById(R.id.activity_weather_overcast);
		windyCheckBox = (CheckBox)findViewById(R.id.activity_weather_windy);
		dynamicCheckBox = (CheckBox)findViewById(R.id.activity_weather_dynamic);
		continueButton = (Button)findViewById(R.id.activity_weather_continue);
		sliderButton = (ImageButton)findViewById(R.id.common_header_menu);
		menuheadertext = (TextView)findViewById(R.id.common_menu_header);
		
		/*************** Setting Typeface to the Views ***************/
		menuheadertext.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		
		headerTextView.setText("WEATHER CONDITIONS");
		headerTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		headertextTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		sunnyCheckBox.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		rainyCheckBox.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		cloudyCheckBox.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		overcastCheckBox.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		windyCheckBox.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		dynamicCheckBox.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		continueButton.setText("CONTINUE");
		continueButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_weather_continue:{
				// The && short-circuits, so when rainy is unchecked checkValidation runs once, in
				// the else branch. When rainy is checked, validation cannot fail.
				if (rainyCheckBox.isChecked() && checkValidation()) {
					AppConstants.pdfHashMap.put("weather", sb.toString());
					Intent weathertorain = new Intent(WeatherActivity.this,RainActivity.class);
					// Only the rain path forwards the WeatherData object.
					weathertorain.putExtra("weatherObject",weatherData);
					startActivity(weathertorain);
				}else {
					if (checkValidation()) {
						AppConstants.pdfHashMap.put("weather", sb.toString());
						Intent weathertosite = new Intent(WeatherActivity.this,SiteActivity.class);
						startActivity(weathertosite);
					}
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
	
	private boolean checkValidation(){
		boolean valid = false;
		if (sb.length()>0) {
			// Emptied first because sb is a field kept between clicks; without this, each press
			// would append to the previous list.
			sb.delete(0, sb.length());
			
		}
		// Returns false only here, after the alert, when no box is ticked.
		if (!sunnyCheckBox.isChecked() && !rainyCheckBox.isChecked() && !cloudyCheckBox.isChecked() && !overcastCheckBox.isChecked() && !windyCheckBox.isChecked() && !dynamicCheckBox.isChecked()) {
			StaticConstants.getInstance(this).showAlert(this,"Please select Weather Condition(s)");
		} else {
			// Build a comma separated list of the selected conditions
			boolean first = true;
			if (sunnyCheckBox.isChecked()) {
				if (first == false) {
                    sb.append(",");
                }
                sb.append(sunnyCheckBox.getText().toString());
                first = false;
			}
			if (cloudyCheckBox.isChecked()) {
				if (first == false) {
                    sb.append(",");
                }
                sb.append(cloudyCheckBox.getText().toString());
                first = false;
			}
			if (overcastCheckBox.isChecked()) {
				if (first == false) {
                    sb.append(",");
                }
                sb.append(overcastCheckBox.getText().toString());
                first = false;
			}
			if (windyCheckBox.isChecked()) {
				if (first == false) {
                    sb.append(",");
                }
                sb.append(windyCheckBox.getText().toString());
                first = false;
			}
			if (dynamicCheckBox.isChecked()) {
				if (first == false) {
                    sb.append(",");
                }
                sb.append(dynamicCheckBox.getText().toString());
                first = false;
			}
			// Rainy comes last, so first is not updated after it.
			if (rainyCheckBox.isChecked()) {
				if (first == false) {
                    sb.append(",");
                }
                sb.append(rainyCheckBox.getText().toString());
			}
			valid = true;
		}
		return valid;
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
