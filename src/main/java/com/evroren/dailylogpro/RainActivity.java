/*
 * Collects the day's rain amount on top of the weather screen's data. onCreate reads the
 * WeatherData parcel from the launching intent and the "weather" text already stored in
 * AppConstants.pdfHashMap. onResume binds the views, pre-fills the field from the parcel and
 * attaches this activity as click listener. On continue, an accepted amount is written back to the
 * WeatherData and appended to the shared "weather" entry, and then SiteActivity starts. The header
 * menu button and the hardware menu key both toggle the right drawer that StaticConstants builds
 * in onStart.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.constants.AppConstants;
import com.quateren.model.WeatherData;

public class RainActivity extends Activity implements View.OnClickListener{

	private TextView headerTextView,headertextTextView;
	private EditText rainheightEditText;
	private Button continueButton;
	private ImageButton sliderButton;
	private WeatherData weatherData;
	private String weatherText;
	private TextView menuheadertext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rain);
		StaticConstants.getInstance(this).setOrientation(this);
		// The launching intent must carry extras holding a "weatherObject" parcelable, because
		// getExtras() returns null when an intent has no extras at all.
		weatherData = getIntent().getExtras().getParcelable("weatherObject");
		// The conditions the weather screen stored, without any rain amount added here.
		weatherText = AppConstants.pdfHashMap.get("weather");
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		StaticConstants.getInstance(this).intializemenu(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Views are looked up and filled again on every resume, so the field shows whatever amount
		// the WeatherData holds at that moment, including the last value written back by continue.
		prepareViewControls();
		continueButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
	}
	
	private void prepareViewControls(){
		
		headerTextView = (TextView)findViewById(R.id.common_header_textview);
		headertextTextView = (TextView)findViewById(R.id.activity_rain_header_textview);
		rainheightEditText = (EditText)findViewById(R.id.activity_rain_height);
		continueButton = (Button)findViewById(R.id.activity_rain_continue);
		sliderButton = (ImageButton)findViewById(R.id.common_header_menu);
		menuheadertext = (TextView)findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		headerTextView.setText("RAIN");
		headerTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		headertextTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		rainheightEditText.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		// The parcel's amount is shown as the default, so the user can accept it as is by pressing
		// continue.
		rainheightEditText.setText(weatherData.getQpf_day_in());
		continueButton.setText("CONTINUE");
		continueButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
	
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_rain_continue:
			// Trimming rejects empty and blank input, and the next check rejects a lone dot: " . "
			// trims to "." and shows the alert. The untrimmed text is what gets stored.
			if(rainheightEditText.getText().toString().trim().length() > 0){
				if(!rainheightEditText.getText().toString().trim().equalsIgnoreCase(".")){
					weatherData.setQpf_day_in(rainheightEditText.getText().toString());
					// A "weather" entry must already be in pdfHashMap when this screen is created,
					// since concat is called on it. For example, "Sunny" becomes "Sunny(0.5 in)",
					// and a later continue replaces the amount rather than adding another.
					AppConstants.pdfHashMap.put("weather", weatherText.concat("("+rainheightEditText.getText().toString()+" in)"));
					Intent raintosite = new Intent(this,SiteActivity.class);
					startActivity(raintosite);
				}else{
					StaticConstants.getInstance(this).showAlert(this, "Please enter quantity of rain");
				}
			}else{
				StaticConstants.getInstance(this).showAlert(this, "Please enter quantity of rain");
			}
			break;
		case R.id.common_header_menu:
			Log.e("", "slider button click");
			StaticConstants.getInstance(this).toggleRightDrawer(this);
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if(keycode == KeyEvent.KEYCODE_MENU){
			StaticConstants.getInstance(this).toggleRightDrawer(this);
		}
		// The super call runs after the drawer toggle, so the menu key still gets the platform's
		// default handling.
		return super.onKeyDown(keycode, event);
	}
}
