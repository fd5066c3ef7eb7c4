/*
 * Lists the deliveries recorded for the current job and leads on to adding another delivery or
 * moving to ChangesActivity. On each resume it rebuilds the list from the shared
 * AppConstants.deliveriesHashMap, keeping only entries whose job id matches the first element of
 * AppConstants.jobsArrayList, and hands them to a DeliveriesListAdapter. This screen owns its
 * right-side drawer rather than going through StaticConstants: intializemenu creates the
 * SimpleSideDrawer and its menu list, toggleRightDrawer opens or closes it and installs the item
 * handler, and each item tap closes it again through closetoggleRightDrawer.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evroren.adapters.CommonMenuListAdapter;
import com.evroren.adapters.DeliveriesListAdapter;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.constants.AppConstants;
import com.quateren.model.Deliveries;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeliveriesListActivity extends Activity implements View.OnClickListener{
	private TextView headerTextView,  menuheadertext, nodeliveriesTextView;
	private Button adddeliveriesButton,continueButton;
	private  ImageButton sliderButton;
	private ListView deliveriesListView, menuListView;

	List<Deliveries> deliveriesArrayList;
	DeliveriesListAdapter deliveriesListAdapter;
	int jobId;
	/**
	 * Created in intializemenu; toggleRightDrawer and closetoggleRightDrawer dereference it, so
	 * they depend on onCreate having run first.
	 */
	private SimpleSideDrawer slide_me;
	private String[] menulistdata;
	/**
	 * Reused for each menu navigation; it holds only the most recent intent built in the item
	 * handler.
	 */
	private Intent menuIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deliveries_list);
		StaticConstants.getInstance(this).setOrientation(this);
		// Runs before prepareViewControls, so the drawer and its menu list are set up before any
		// click can reach toggleRightDrawer.
		intializemenu(this);
		prepareViewControls();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adddeliveriesButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);

		// A new list is built on every resume, so changes made to the shared map while another
		// screen was on top show up when the user returns.
		deliveriesArrayList = new ArrayList<Deliveries>();

		if(AppConstants.deliveriesHashMap.size() > 0){
			Iterator<Object> deliveriesIterator = AppConstants.deliveriesHashMap.keySet().iterator();
			// Example: with keys 1, 2 and 3 holding deliveries for jobs 7, 8 and 7, and job 7
			// first in jobsArrayList, the loop keeps the deliveries under keys 1 and 3, in the
			// map's key iteration order.
			while(deliveriesIterator.hasNext()) {

				// Map keys must be Integer, or this cast throws ClassCastException.
				int key = (Integer)deliveriesIterator.next();
				Deliveries deliveriesValue = AppConstants.deliveriesHashMap.get(key);
				if(deliveriesValue.getJobId() ==  AppConstants.jobsArrayList.get(0).getJobId()){
					deliveriesArrayList.add(deliveriesValue);
				}
			}
			// Visibility is switched only when at least one delivery matches; if the map has
			// entries but none for this job, the list and the text keep their current visibility.
			if(deliveriesArrayList.size() > 0){
				deliveriesListView.setVisibility(View.VISIBLE);
				nodeliveriesTextView.setVisibility(View.GONE);
				deliveriesListAdapter = new DeliveriesListAdapter(this, deliveriesArrayList);
				deliveriesListView.setAdapter(deliveriesListAdapter);
			}    			
		}
		else{
			// An empty map shows the no-deliveries text and hides the list.
			nodeliveriesTextView.setVisibility(View.VISIBLE);
			deliveriesListView.setVisibility(View.GONE);
		}
	}

	private void prepareViewControls() {
		headerTextView =  (TextView)findViewById(R.id.common_header_textview);
		nodeliveriesTextView =  (TextView)findViewById(R.id.activity_deliveries_list_header_textview);
		deliveriesListView =  (ListView)findViewById(R.id.activity_deliveries_list_deliverieslist);

		adddeliveriesButton  = (Button)findViewById(R.id.activity_deliveries_list_add_deliveries);
		continueButton  = (Button)findViewById(R.id.activity_deliveries_list_continue);
		sliderButton = (ImageButton)findViewById(R.id.common_header_menu);
		menuheadertext = (TextView)findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(this).getTypeFace());

		headerTextView.setText("DELIVERIES");

		headerTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		nodeliveriesTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		adddeliveriesButton.setText("ADD DELIVERY");
		adddeliveriesButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		continueButton.setText("CONTINUE");
		continueButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
		case R.id.activity_deliveries_list_continue:
			Intent listtochanges =new Intent(DeliveriesListActivity.this, ChangesActivity.class);
			startActivity(listtochanges);
			break;

		case R.id.activity_deliveries_list_add_deliveries:
			Intent listtoadddeliveries =new Intent(DeliveriesListActivity.this, AddDeliveriesActivity.class);
			// Request code 5 tags the result that comes back from AddDeliveriesActivity.
			startActivityForResult(listtoadddeliveries, 5);
			break;
			
		case R.id.common_header_menu:
			Log.e("", "slider button click");
			toggleRightDrawer(this);
			break;
		}
	}

	/**
	 * Builds the four menu labels from string resources in the order new daily, about us, help,
	 * profile, which fixes the positions checked in menuitemclick. The menu list is looked up
	 * through the given activity after the drawer's behind view is set, then given a
	 * CommonMenuListAdapter.
	 */
	public synchronized void intializemenu(Activity activity){
		menulistdata = new String[]{
				activity.getResources().getString(R.string.common_menu_new_daily_text),
				activity.getResources().getString(R.string.common_menu_about_us_text),
				activity.getResources().getString(R.string.common_menu_help_text),
				activity.getResources().getString(R.string.common_menu_profile_text)
		};

		slide_me = new SimpleSideDrawer(activity);
		slide_me.setRightBehindContentView(R.layout.common_menu);
		menuListView = (ListView)activity.findViewById(R.id.common_menu_list);
		menuListView.setAdapter(new CommonMenuListAdapter(activity, menulistdata));
	}

	/**
	 * Toggles the drawer, then installs the item listener again on each call, replacing the
	 * previous one.
	 */
	public void toggleRightDrawer(Activity activity) {
		slide_me.toggleRightDrawer();
		menuitemclick(activity);
	}

	public void closetoggleRightDrawer() {
		slide_me.closeRightSide();
		Log.e("","close click");
	}

	/**
	 * Tap position selects the action: 0 shows the new-daily dialog, 1 and 2 start AboutUsActivity
	 * and HelpActivity from the given activity, and 3 shows the profile dialog. The checks are
	 * independent ifs, and the drawer is closed after any tap, whatever its position.
	 */
	public void menuitemclick(final Activity activity){

		menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				if (position == 0 ) {
					StaticConstants.getInstance(DeliveriesListActivity.this).ShowNewDailyDialog(activity, activity.getResources().getString(R.string.new_daily_dialog_text));
				}
				
				if (position == 1 ) {
					menuIntent = new Intent(activity, AboutUsActivity.class);
					activity.startActivity(menuIntent);
				}

				if (position == 2 ) {
					menuIntent = new Intent(activity, HelpActivity.class);
					activity.startActivity(menuIntent);
				}

				if (position == 3 ) {
					StaticConstants.getInstance(DeliveriesListActivity.this).showProfileDialog(activity, activity.getResources().getString(R.string.profile_dialog_text), false);
				}

				if (position == 4 ) {
					
					StaticConstants.getInstance(activity).showConfirmDialog(activity, activity.getResources().getString(R.string.quit_dialog_text));
					
				}
				closetoggleRightDrawer();
			}                
		});
	}
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
	    // The menu key toggles this screen's own drawer, and the event is still passed on to the
	    // superclass afterwards.
	    if (keycode == KeyEvent.KEYCODE_MENU){
	    	toggleRightDrawer(this);
	    }
	    return super.onKeyDown(keycode, event);  
	}
}
