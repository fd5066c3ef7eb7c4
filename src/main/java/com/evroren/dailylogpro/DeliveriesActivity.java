/*
 * Shows a yes/no question screen about deliveries. YES opens DeliveriesListActivity and NO opens
 * ChangesActivity. The header button or the hardware menu key toggles a right-side drawer, which
 * is handled by the shared StaticConstants instance. onCreate sets the layout and orientation,
 * onStart builds the drawer menu, and onResume looks up the views and wires them to this activity
 * as click listener, so every return to the screen redoes that lookup and relabels the header and
 * buttons.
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

public class DeliveriesActivity extends Activity implements View.OnClickListener{

	private ImageButton sliderButton;
	private TextView headerTextView,headertextTextView, menuheadertext;
	private Button yesButton , noButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deliveries);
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
		// Views are fetched here rather than in onCreate, so the three listeners below are set on
		// freshly looked-up buttons on each resume.
		prepareViewControls();
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
	}

	private void prepareViewControls() {
		headerTextView =  (TextView)findViewById(R.id.common_header_textview);
		headertextTextView =  (TextView)findViewById(R.id.activity_deliveries_header_textview);
		yesButton = (Button)findViewById(R.id.activity_deliveries_yes);
		noButton  = (Button)findViewById(R.id.activity_deliveries_no);
		sliderButton = (ImageButton)findViewById(R.id.common_header_menu);
		menuheadertext = (TextView)findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(this).getTypeFace());

		headerTextView.setText("DELIVERIES");

		headerTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		headertextTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		yesButton.setText("YES");
		yesButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		noButton.setText("NO");
		noButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the id of the clicked view; an id that matches none of the three cases
		// does nothing.
		switch (v.getId()) 
		{
		case R.id.activity_deliveries_yes:
			Intent deliveriestolist =new Intent(DeliveriesActivity.this, DeliveriesListActivity.class);
			startActivity(deliveriestolist);
			break;

		case R.id.activity_deliveries_no:
			Intent deliveriestochanges =new Intent(DeliveriesActivity.this, ChangesActivity.class);
			startActivity(deliveriestochanges);
			break;
			
		case R.id.common_header_menu:
			Log.e("", "slider button click");
			StaticConstants.getInstance(this).toggleRightDrawer(this);
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
	    // Only the menu key toggles the drawer; every key, menu included, is still passed to the
	    // superclass so its default handling still runs.
	    if (keycode == KeyEvent.KEYCODE_MENU){
	    	StaticConstants.getInstance(this).toggleRightDrawer(this);
	    }
	    return super.onKeyDown(keycode, event);  
	}
}
