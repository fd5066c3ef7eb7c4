/*
 * Records one free-text event description for the current job, which is the first entry of
 * AppConstants.jobsArrayList, and then moves on to DeliveriesActivity. On each resume it scans
 * AppConstants.eventsHashMap for a value with a matching job id and pre-fills the description from
 * it. Continue checks that the text is not blank and stores a new Events in the map keyed by the
 * job id, replacing any earlier one for that job. It then starts the next screen. The shared menu
 * drawer is set up in onStart and toggled from the header button or the menu key.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.constants.AppConstants;
import com.quateren.model.Events;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// class majorly concerned to record events 
public class EventsActivity extends Activity implements View.OnClickListener{

	private TextView headerTextView, headertextTextView, menuheadertext ; 
	private EditText eventdescriptionEditText ;
	private Button continueButton ;
	private ImageButton sliderButton ;
	/**
	 * Static, so it is shared by all instances and survives activity restarts within the process.
	 * It goes up by one on each save and is only written to the log here.
	 */
	private static int id ;
	/**
	 * Rebuilt on every resume so entries from an earlier visit do not carry over.
	 */
	List<Events> eventArrayList; 
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_events) ;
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
		prepareViewControls() ;
		continueButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
		eventArrayList = new ArrayList<Events>();
		if(AppConstants.eventsHashMap.size()>0){
		Iterator<?> eventIterator = AppConstants.eventsHashMap.keySet().iterator();
		 while(eventIterator.hasNext()){
			 // Keys are unboxed from Integer because the iterator is untyped.
			 int key = (Integer)eventIterator.next();
			 Events eventValue = AppConstants.eventsHashMap.get(key);
			 // Matching is on the job id stored inside the value, not on the key. The loop stops
			 // at the first match, so the list holds at most one entry.
			 if(eventValue.getJobId()==AppConstants.jobsArrayList.get(0).getJobId()){
					 
				 eventArrayList.add(eventValue);
				 break ;
			 }
			 else if(eventArrayList.size()>0){
				 Toast.makeText(this, "Key: "+key+" Value: "+eventArrayList.get(0).getEventDescription(), Toast.LENGTH_LONG).show();
			    }
			}
		 // The field is filled only when a match was found; otherwise it keeps the text the view
		 // already holds.
		 if(eventArrayList.size()>0)
		eventdescriptionEditText.setText(eventArrayList.get(eventArrayList.size()-1).getEventDescription());
		} 

	}
	
	// prepare view controls and set fonts and text values 
	private void prepareViewControls() {
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		headertextTextView = (TextView) findViewById(R.id.activity_events_header_textview);
		eventdescriptionEditText = (EditText) findViewById(R.id.activity_add_events_eventdescription);
		continueButton = (Button) findViewById(R.id.activity_events_continue);
		sliderButton = (ImageButton) findViewById(R.id.common_header_menu) ;
		menuheadertext = (TextView) findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(this).getTypeFace()) ;
		
		headerTextView.setText("EVENTS");
		headerTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		headertextTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		eventdescriptionEditText.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		continueButton.setText("CONTINUE");
		continueButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		
		// Initializing width of edittext equal to width of bitmap 
		BitmapDrawable bd=(BitmapDrawable) this.getResources().getDrawable(R.drawable.activity_contractor_inputfield);
		int width=bd.getBitmap().getWidth();
		// The input field is sized to the pixel width of its background bitmap.
		eventdescriptionEditText.setWidth(width);

	}
	

	// to manage button clicks 
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_events_continue:
			
			// save the events 
			if(checkValidation()){
				Log.e("AddSafety", "last id===> "+id) ;
				// The counter advances before each save; for example, three saves take it from 0
				// to 3.
				id += 1 ;
				Log.e("AddSafety", "record added id===> "+id) ;
				
				// adding events to AppConstants.eventsHashMap
				AppConstants.eventsHashMap.put(AppConstants.jobsArrayList.get(0).getJobId(), new Events(eventdescriptionEditText.getText().toString(), AppConstants.jobsArrayList.get(0).getJobId()));
				// intent to delivery view 
				Intent eventstodeliveries = new Intent(this, DeliveriesActivity.class) ;
				// This screen is not finished, so Back returns here and onResume shows the saved
				// text again.
				startActivity(eventstodeliveries) ;
			}
			break ;
		
		case R.id.common_header_menu:
			Log.e("","slider button click") ;
			StaticConstants.getInstance(this).toggleRightDrawer(this) ;
		break ;
		}
	}
	
	
	
	private boolean checkValidation(){
		
		boolean ret = true ;
		// Text made only of whitespace counts as empty and triggers the alert.
		if(eventdescriptionEditText.getText().toString().trim().length() > 0){
			
		}
		else {
			StaticConstants.getInstance(this).showAlert(this, "Please enter day's event description.") ;
			ret = false ;
		}
		return ret ;
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
	    if (keyCode == KeyEvent.KEYCODE_MENU) {
	    	StaticConstants.getInstance(this).toggleRightDrawer(this) ;
	    }      
	    
	    return super.onKeyDown(keyCode, event);
	}

}
