/*
 * Asks the user a yes/no question and routes them on: Yes opens InspectionsListActivity, and No
 * skips ahead to SafetyActivity. Both targets start on top of this screen without finishing it, so
 * Back returns here. Views and click listeners are bound again on every onResume, after the layout
 * set in onCreate. The shared menu drawer is set up in onStart and toggled from the header button
 * or the menu key.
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

// class for inspection 
public class InspectionsActivity extends Activity implements View.OnClickListener{
	
	private TextView headerTextView, headertextTextView, menuheadertext ;
	private Button yesButton ;
	private Button noButton ;
	private ImageButton sliderButton ;
	
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inspections) ;
		StaticConstants.getInstance(this).setOrientation(this) ;
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		StaticConstants.getInstance(this).intializemenu(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume() ;
		// Listeners are attached after this call because it reassigns the button fields to freshly
		// looked-up views.
		prepareViewControls() ;
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
	}
	
	// prepare view controls and set fonts and text values 
	private void prepareViewControls() {
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		headertextTextView = (TextView) findViewById(R.id.activity_inspections_header_textview);
		yesButton = (Button) findViewById(R.id.activity_inspections_yes);
		noButton = (Button) findViewById(R.id.activity_inspections_no);
		sliderButton = (ImageButton) findViewById(R.id.common_header_menu) ;
		menuheadertext = (TextView) findViewById(R.id.common_menu_header);
		// The drawer header label gets the shared typeface here, as in the other screens that use
		// the common header.
		menuheadertext.setTypeface(StaticConstants.getInstance(this).getTypeFace()) ;
		
		headerTextView.setText("INSPECTIONS");
		headerTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		headertextTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		yesButton.setText("YES");
		yesButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		noButton.setText("NO") ;
		noButton.setTypeface(StaticConstants.getInstance(this).getTypeFace()) ;

	}
	
	// to manage button clicks 
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_inspections_yes:
			// to inspection list on clicking yes button 
			Intent inspectionstolist = new Intent(this, InspectionsListActivity.class) ;
			// This screen stays on the back stack, so returning from the list shows the question
			// again.
			startActivity(inspectionstolist) ;
			break ;
		
			// to safety on clicking no button 
		case R.id.activity_inspections_no:
			Intent inspectionstosafety = new Intent(this, SafetyActivity.class) ;
			startActivity(inspectionstosafety) ;
			break ;
		
		case R.id.common_header_menu:
			Log.e("","slider button click") ;
			StaticConstants.getInstance(this).toggleRightDrawer(this) ;
			break ;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
	    if (keyCode == KeyEvent.KEYCODE_MENU) {
	    	StaticConstants.getInstance(this).toggleRightDrawer(this) ;
	    }      
	    
	    // Returning the default result keeps normal key handling; Back, for example, still closes
	    // the screen.
	    return super.onKeyDown(keyCode, event);
	}

}
