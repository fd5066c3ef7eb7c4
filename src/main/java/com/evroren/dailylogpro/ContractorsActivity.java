/*
 * Asks whether the job has contractors and branches on the answer: yes opens the contractors list,
 * and no skips ahead to inspections. The side menu belongs to the shared StaticConstants instance,
 * which builds it in onStart and toggles it from the header button or the hardware menu key.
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

public class ContractorsActivity extends Activity implements View.OnClickListener{

	private TextView headerTextView, headertextTextView, menuheadertext;
	private Button yesButton,noButton;
	private ImageButton sliderButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contractors);
		StaticConstants.getInstance(ContractorsActivity.this).setOrientation(ContractorsActivity.this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Building the menu in onStart means it is rebuilt each time the screen becomes visible
		// again.
		StaticConstants.getInstance(ContractorsActivity.this).intializemenu(ContractorsActivity.this);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Views are looked up and styled on every resume. They must be found before the listeners
		// below are attached to them.
		prepareViewControls();
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
	}
	
	private void prepareViewControls()
	{
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		headertextTextView = (TextView) findViewById(R.id.activity_contractors_header_textview);
		yesButton = (Button) findViewById(R.id.activity_contractors_yes);
		noButton = (Button) findViewById(R.id.activity_contractors_no);
		sliderButton = (ImageButton) findViewById(R.id.common_header_menu);
		menuheadertext = (TextView) findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(ContractorsActivity.this).getTypeFace());
		// Labels are set in code, and each text view gets the shared typeface.
		headerTextView.setText("CONTRACTORS");
		headerTextView.setTypeface(StaticConstants.getInstance(ContractorsActivity.this).getTypeFace());
		headertextTextView.setTypeface(StaticConstants.getInstance(ContractorsActivity.this).getTypeFace());
		yesButton.setText("YES");
		yesButton.setTypeface(StaticConstants.getInstance(ContractorsActivity.this).getTypeFace());
		noButton.setText("NO");
		noButton.setTypeface(StaticConstants.getInstance(ContractorsActivity.this).getTypeFace());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
		case R.id.activity_contractors_yes:
		{
			Intent contractorstolist = new Intent(ContractorsActivity.this,ContractorsListActivity.class);
			startActivity(contractorstolist);
			break;
		}
		case R.id.activity_contractors_no:
		{
			// Answering no bypasses the contractors list entirely.
			Intent contractorstoinspection = new Intent(ContractorsActivity.this,InspectionsActivity.class);
			startActivity(contractorstoinspection);
			break;
		}
		case R.id.common_header_menu:
		{
			Log.e("", "slider button click");
			// Drawer toggling is delegated to StaticConstants, which built the menu for this
			// activity in onStart.
			StaticConstants.getInstance(ContractorsActivity.this).toggleRightDrawer(ContractorsActivity.this);
			break;
		}
		
		default:
			break;
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if (keycode == KeyEvent.KEYCODE_MENU) {
			// The menu key toggles the same drawer; the key event is still passed to the
			// superclass, and that result is returned.
			StaticConstants.getInstance(ContractorsActivity.this).toggleRightDrawer(ContractorsActivity.this);
		}
		return super.onKeyDown(keycode, event);
	}
	
	
}
