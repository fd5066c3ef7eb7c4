/*
 * Shows the splash layout for SPLASH_DISPLAY_LENGTH ms after setting the orientation. It then
 * starts the BugSense session, finishes itself and opens StartPageActivity.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.evroren.dailylogpro.utils.StaticConstants;
import com.bugsense.trace.BugSenseHandler;

public class SplashActivity extends Activity{

	/**
	 * The delay is in milliseconds and is passed to postDelayed.
	 */
	private static int SPLASH_DISPLAY_LENGTH = 1500;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		StaticConstants.getInstance(this).setOrientation(this);
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				BugSenseHandler.initAndStartSession(SplashActivity.this, "YOUR_BUGSENSE_API_KEY");
				// The splash is finished before the start page opens, so pressing back from the
				// start page does not return here.
				SplashActivity.this.finish();
				Intent mainIntent = new Intent(SplashActivity.this,StartPageActivity.class);
				startActivity(mainIntent);
				
			}
		}, SPLASH_DISPLAY_LENGTH);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		BugSenseHandler.startSession(this);
	}
}
