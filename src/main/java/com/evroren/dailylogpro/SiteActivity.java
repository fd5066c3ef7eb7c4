/*
 * Records which site conditions apply today. The user ticks any of four check boxes. On continue,
 * checkValidation rebuilds the shared StringBuilder from the ticked labels and, only if at least
 * one is ticked, the joined text is stored under "site_conditions" in AppConstants.pdfHashMap and
 * ContractorsActivity starts. Views are bound and listeners attached on each resume, and the
 * shared menu is built through StaticConstants in onStart.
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

/**
 * This is the Activity that shows the Site Conditions.
 * 
 *
 */
public class SiteActivity extends Activity implements View.OnClickListener{
	
	private TextView headerTextView,headertextTextView;
	private CheckBox dryCheckBox,dustyCheckBox,wetCheckBox,muddyCheckBox;
	private Button continueButton;
	private ImageButton sliderButton;
	/**
	 * The same builder is reused for every continue press. checkValidation clears it first, so a
	 * second press does not append onto the first result.
	 */
	private StringBuilder sb = new StringBuilder();
	private TextView menuheadertext;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_site);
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
		continueButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
	}
	
	/**
	 * This method is used to initialize prepare the view components.
	 */
	private void prepareViewControls(){
		headerTextView = (TextView)findViewById(R.id.common_header_textview);
		headertextTextView = (TextView)findViewById(R.id.activity_site_header_textview);
		dryCheckBox = (CheckBox)findViewById(R.id.activity_site_sunny);
		dustyCheckBox = (CheckBox)findViewById(R.id.activity_site_rainy);
		wetCheckBox = (CheckBox)findViewById(R.id.activity_site_cloudy);
		muddyCheckBox = (CheckBox)findViewById(R.id.activity_site_overcast);
		continueButton = (Button)findViewById(R.id.activity_site_continue);
		sliderButton = (ImageButton)findViewById(R.id.common_header_menu);
		menuheadertext = (TextView)findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		headerTextView.setText("SITE CONDITIONS");
		headerTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		headertextTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		dryCheckBox.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		dustyCheckBox.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		wetCheckBox.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		muddyCheckBox.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		continueButton.setText("CONTINUE");
		continueButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_site_continue:
			// A false result needs no handling here, because checkValidation has already shown the
			// alert.
			if(checkValidation()){
				AppConstants.pdfHashMap.put("site_conditions", sb.toString());
				Intent sitetocontractors = new Intent(this,ContractorsActivity.class);
				startActivity(sitetocontractors);
			}
			
			break;
		case R.id.common_header_menu:
			Log.e("", "slider button click");
			StaticConstants.getInstance(this).toggleRightDrawer(this);
			break;
		}
		
	}
	
	/**
	 * This method is used to validate the data entered by the user.
	 * This returns true if the data entered by the user is valid, else returns false.
	 * @return boolean.
	 */
	private boolean checkValidation(){
		// Labels are appended in a fixed order: the dry box, then dusty, then wet, then muddy,
		// joined by commas with no spaces. isfirstcheck records whether a comma is needed. For
		// example, ticking only the dusty and muddy boxes with labels A and B yields "A,B". The
		// muddy branch leaves the flag unchanged because nothing follows it.
		boolean validflag = false;
		if(sb.length() > 0){
			sb.delete(0,sb.length());
		}
		boolean isfirstcheck = true;
		if(dryCheckBox.isChecked() || dustyCheckBox.isChecked() || wetCheckBox.isChecked() || muddyCheckBox.isChecked()){
			validflag = true;
			if(dryCheckBox.isChecked()){
				isfirstcheck = false;
				sb.append(dryCheckBox.getText().toString());
			}
			if(dustyCheckBox.isChecked()){
				if(!isfirstcheck){
					sb.append(",");
				}
				sb.append(dustyCheckBox.getText().toString());
				isfirstcheck = false;
			}
			if(wetCheckBox.isChecked()){
				if(!isfirstcheck){
					sb.append(",");
				}
				sb.append(wetCheckBox.getText().toString());
				isfirstcheck = false;
			}
			if(muddyCheckBox.isChecked()){
				if(!isfirstcheck){
					sb.append(",");
				}
				sb.append(muddyCheckBox.getText().toString());
				
			}
		}else{
			// With no box ticked, sb is left empty and false is returned, so nothing is stored.
			StaticConstants.getInstance(this).showAlert(this, "Please select Site Condition(s)");
		}
		return validflag;
	}
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if(keycode == KeyEvent.KEYCODE_MENU){
			StaticConstants.getInstance(this).toggleRightDrawer(this);
		}
		return super.onKeyDown(keycode, event);
	}
}
