/*
 * Asks whether the day had safety issues and routes to a screen from the answer: YES opens
 * SafetyListActivity and NO skips straight to EventsActivity. onCreate sets the layout and
 * orientation, onStart builds the shared menu through StaticConstants, and onResume binds the
 * views, sets their texts and typefaces and attaches this activity as click listener. The header
 * menu button and the hardware menu key both toggle the right drawer.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evroren.dailylogpro.utils.StaticConstants;

/**
 * This is the Class that showed Prompted for Need the Safety  
 * 
 *
 */
public class SafetyActivity extends Activity implements View.OnClickListener{

	private TextView headerTextView,headertextTextView;
	private Button yesButton,noButton;
	private ImageButton sliderButton;
	private TextView menuheadertext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_safety);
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
		// prepareViewControls has to run before the listener calls below, because it is what
		// assigns the button fields, and they are null until then.
		prepareViewControls();
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
	}
	
	/**
	 * This is method is used to initialize the view components
	 */
	private void prepareViewControls(){
		headerTextView = (TextView)findViewById(R.id.common_header_textview);
		headertextTextView = (TextView)findViewById(R.id.activity_safety_header_textview);
		yesButton = (Button)findViewById(R.id.activity_safety_yes);
		noButton = (Button)findViewById(R.id.activity_safety_no);
		sliderButton = (ImageButton)findViewById(R.id.common_header_menu);
		menuheadertext = (TextView)findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		headerTextView.setText("SAFETY ISSUES");
		headerTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		headertextTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		yesButton.setText("YES");
		yesButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		noButton.setText("NO");
		noButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Neither branch finishes this activity, so pressing back from the next screen returns to
		// this question.
		case R.id.activity_safety_yes:
			Intent safetytolist = new Intent(this,SafetyListActivity.class);
			startActivity(safetytolist);
			break;
		case R.id.activity_safety_no:
			Intent safetytoevents = new Intent(this,EventsActivity.class);
			startActivity(safetytoevents);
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
		// The super call is still made after toggling, so the menu key keeps its default handling.
		return super.onKeyDown(keycode, event);
	}
	
	
	
}
