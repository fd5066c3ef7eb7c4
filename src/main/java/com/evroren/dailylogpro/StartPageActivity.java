/*
 * Home screen: it binds the instruction texts and three clickable items, and sets up Dropbox
 * authentication through DropBoxListener at creation. Starting a new daily requires an
 * authenticated Dropbox session; without one, the click starts the authentication flow instead.
 * When the user comes back, onResume sees a successful session and, while AppConstants.flag is 0,
 * opens NewjobActivity, calling Parse.differenceinDays first when an expiration date is set. An
 * "Exit" extra of "true" makes the screen finish on resume.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evroren.dailylogpro.utils.StaticConstants;
import com.evroren.dropboxapi.DropBoxListener;
import com.evroren.parse.Parse;
import com.quateren.constants.AppConstants;

/**
 * This is the class which shows the home page.
 */
public class StartPageActivity extends Activity implements View.OnClickListener{

	private ImageButton startnewdailyImageButton,touseImageButton;
	private TextView instructionOneTextView,instructionTwoTextView,instructionThreeTextView,visitwebsiteTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startpage);
		StaticConstants.getInstance(this).setOrientation(this);
		prepareViewControls();
		startnewdailyImageButton.setOnClickListener(this);
		touseImageButton.setOnClickListener(this);
		visitwebsiteTextView.setOnClickListener(this);
		// Authentication is set up once here, before the session checks in onResume and onClick
		// use mApi.
		DropBoxListener.getInstance(this).setAuthentication();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// finish() does not return early, so the session check below still runs in the same pass
		// even after the "Exit" extra matches (the match ignores case).
		if(getIntent().getExtras() != null){
			if(getIntent().getExtras().getString("Exit").equalsIgnoreCase("true")){
				Log.e("", "intent==> ");
				finish();
			}
		}
		// Parse gets this activity as its context before differenceinDays can run.
		Parse.getParse().setGlobalcontext(this);
		// Both conditions must hold: a successful Dropbox session and AppConstants.flag equal to
		// 0.
		if (DropBoxListener.getInstance(this).mApi.getSession().authenticationSuccessful() && AppConstants.flag == 0) {
			if(AppConstants.expirationDate != null){
				Parse.getParse().differenceinDays();
			}
			Intent starttonewjob = new Intent(this,NewjobActivity.class);
			startActivity(starttonewjob);
		}
	}
	
	/**
	 * This method is used to initialize the view components.
	 */
	private void prepareViewControls(){
		startnewdailyImageButton = (ImageButton)findViewById(R.id.activity_startpage_newdaily);
		touseImageButton = (ImageButton)findViewById(R.id.activity_startpage_touse);
		visitwebsiteTextView = (TextView)findViewById(R.id.activity_startpage_link);
		instructionOneTextView = (TextView)findViewById(R.id.activity_startpage_one_instruction);
		instructionTwoTextView = (TextView)findViewById(R.id.activity_startpage_two_instruction);
		instructionThreeTextView = (TextView)findViewById(R.id.activity_startpage_three_instruction);
		instructionOneTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		instructionTwoTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		instructionThreeTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		visitwebsiteTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_startpage_newdaily:
			if(DropBoxListener.getInstance(this).mApi.getSession().authenticationSuccessful()){
				Intent starttonewjob = new Intent(this,NewjobActivity.class);
				startActivity(starttonewjob);
			}else{
				// The result of the authentication flow is picked up by onResume when this
				// activity returns to the front.
				DropBoxListener.getInstance(this).mApi.getSession().startAuthentication(this);
			}
			break;
		case R.id.activity_startpage_touse:
			Intent startpagetohelp = new Intent(this,HelpActivity.class);
			startActivity(startpagetohelp);
			break;	
		case R.id.activity_startpage_link:
			// The address comes from the website_url string resource and opens in any app that
			// handles ACTION_VIEW.
			Uri uriUrl = Uri.parse(getResources().getString(R.string.website_url));
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
			startActivity(launchBrowser);
			break;
		}
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
	}
	
}
