/*
 * Shows the changes recorded for the current job and routes the user onward from them. Each
 * onResume rebuilds the visible list by filtering the shared AppConstants.changesHashMap down to
 * entries whose job id matches the first job in AppConstants.jobsArrayList. Continue logs the
 * shared PDF field map and opens the photos screen, and Add Changes opens the entry screen. A
 * right-side drawer menu is built once in onCreate and opened from the header button or the
 * hardware menu key. The drawer's item listener is attached each time the drawer is toggled.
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

import com.evroren.adapters.ChangesListAdapter;
import com.evroren.adapters.CommonMenuListAdapter;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.constants.AppConstants;
import com.quateren.model.Changes;
import com.quateren.service.DatabaseHelper;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChangesListActivity extends Activity implements View.OnClickListener{

	private TextView headerTextView, menuheadertext,nochangesTextView;
	private Button addchangesButton,continueButton;
	private ImageButton sliderButton;
	/**
	 * Reused by the drawer item handler to launch the about and help screens.
	 */
	private Intent menuIntent;
	private ListView changesListView, menuListView;
	private SimpleSideDrawer slide_me;		
	/**
	 * Drawer labels in display order; the drawer item handler maps list positions to actions in
	 * this same order.
	 */
	private String[] menulistdata;
	DatabaseHelper db;
	int jobId;
	ChangesListAdapter changesListAdapter;
	List<Changes> changesArrayList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changes_list);
		StaticConstants.getInstance(ChangesListActivity.this).setOrientation(ChangesListActivity.this);
		// The drawer is built after setContentView because it is created on this activity and then
		// looks up its menu list through it.
		intializemenu(ChangesListActivity.this);
		prepareViewControls();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Listeners are attached here, not in onCreate; the views they attach to were already
		// found by prepareViewControls during onCreate.
		addchangesButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
		db = new DatabaseHelper(ChangesListActivity.this);
		// A fresh list on every resume, so entries never pile up across returns from the
		// add-changes screen.
		changesArrayList = new ArrayList<Changes>();
		if(AppConstants.changesHashMap.size()>0)
		{
			// keep only the changes that belong to the current job
			Iterator<Object> changesIterator = AppConstants.changesHashMap.keySet().iterator();
            while(changesIterator.hasNext())
            {
               // Keys come back typed as Object and are unboxed as Integer. A value is kept only
               // if its job id equals the first job's. For example, with changes for jobs 3 and 5
               // and job 3 first in jobsArrayList, only the job-3 changes are listed. This needs
               // jobsArrayList to hold at least one job whenever the map is non-empty.
               int key = (Integer) changesIterator.next();
               Changes changesValue = AppConstants.changesHashMap.get(key);
               if(changesValue.getJobId()==AppConstants.jobsArrayList.get(0).getJobId())
               {
            	   changesArrayList.add(changesValue);
               }
            }
			if(changesArrayList.size()>0)
			{
				changesListView.setVisibility(View.VISIBLE);
				nochangesTextView.setVisibility(View.GONE);
				// A new adapter is built on each resume over the freshly filtered list.
				changesListAdapter = new ChangesListAdapter(ChangesListActivity.this, changesArrayList);
				changesListView.setAdapter(changesListAdapter);
			}
		}
		else
		{
			// With an empty shared map, the placeholder text takes the place of the list.
			nochangesTextView.setVisibility(View.VISIBLE);
			changesListView.setVisibility(View.GONE);
		}
	}
	
	private void prepareViewControls()
	{
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		nochangesTextView = (TextView) findViewById(R.id.activity_changes_list_header_textview);
		changesListView = (ListView) findViewById(R.id.activity_changes_list_changeslist);
		addchangesButton = (Button) findViewById(R.id.activity_changes_list_add_changes);
		continueButton = (Button) findViewById(R.id.activity_changes_list_continue);
		sliderButton = (ImageButton) findViewById(R.id.common_header_menu);
		menuheadertext = (TextView) findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(ChangesListActivity.this).getTypeFace());
		// Header and button labels are set in code, and each text view gets the shared typeface
		// from StaticConstants.
		headerTextView.setText("CHANGES");
		headerTextView.setTypeface(StaticConstants.getInstance(ChangesListActivity.this).getTypeFace());
		nochangesTextView.setTypeface(StaticConstants.getInstance(ChangesListActivity.this).getTypeFace());
		addchangesButton.setText("ADD CHANGES");
		addchangesButton.setTypeface(StaticConstants.getInstance(ChangesListActivity.this).getTypeFace());
		continueButton.setText("CONTINUE");
		continueButton.setTypeface(StaticConstants.getInstance(ChangesListActivity.this).getTypeFace());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
		case R.id.activity_changes_list_continue:
		{
			// Logs the job details held in the shared PDF field map before moving on to the photos
			// step; the map itself is left unchanged here.
			Log.v("InspectionlistActivity","pdf hashmap job_name===> "+AppConstants.pdfHashMap.get("job_name"));
			Log.v("InspectionlistActivity","pdf hashmap project_name===> "+AppConstants.pdfHashMap.get("project_name"));
			Log.v("InspectionlistActivity","pdf hashmap client_name===> "+AppConstants.pdfHashMap.get("client_name"));
			Log.v("InspectionlistActivity","pdf hashmap address===> "+AppConstants.pdfHashMap.get("address"));
			Log.v("InspectionlistActivity","pdf hashmap weather===> "+AppConstants.pdfHashMap.get("weather"));
			Log.v("InspectionlistActivity","pdf hashmap temperature===> "+AppConstants.pdfHashMap.get("temperature"));
			Intent listtophotos = new Intent(ChangesListActivity.this,AddPhotosActivity.class);
			startActivity(listtophotos);
			break;
		}
		case R.id.activity_changes_list_add_changes:
		{
			Intent listtoaddchanges = new Intent(ChangesListActivity.this,AddChangesActivity.class);
			// Request code 6. The list is rebuilt from the shared map in onResume when this screen
			// returns to the foreground.
			startActivityForResult(listtoaddchanges, 6);
			break;
		}
		case R.id.common_header_menu:
		{
			Log.e("", "slider button click");
			toggleRightDrawer(ChangesListActivity.this);
			break;
		}		
		default:
			break;
		}
		
	}
	
	/**
	 * menu initialization.
	 * @param activity 
	 */
	public synchronized void intializemenu(Activity activity) {
		// Labels are in the order menuitemclick reads positions: 0 new daily, 1 about us, 2 help,
		// 3 profile.
		menulistdata = new String[] {
				activity.getResources().getString(
						R.string.common_menu_new_daily_text),
				activity.getResources().getString(
						R.string.common_menu_about_us_text),
				activity.getResources().getString(
						R.string.common_menu_help_text),
				activity.getResources().getString(
						R.string.common_menu_profile_text) };
		slide_me = new SimpleSideDrawer(activity);
		slide_me.setRightBehindContentView(R.layout.common_menu);
		// The menu list is looked up through the activity only after the drawer's behind view is
		// set to the common_menu layout, so these steps keep this order.
		menuListView = (ListView) activity.findViewById(R.id.common_menu_list);
		menuListView.setAdapter(new CommonMenuListAdapter(activity,
				menulistdata));
	}
	
	/**
	 * slider menu method.
	 * @param activity 
	 */
	public void toggleRightDrawer(Activity activity) {

		// Besides toggling, this reattaches the drawer item listener, so menu items respond only
		// once the drawer has been toggled through this method.
		slide_me.toggleRightDrawer();
		menuitemclick(activity);
	}
	
	/**
	 * close toggle.
	 */
	public void closetoggleRightDrawer() {

		slide_me.closeRightSide();
		Log.e("", "close click");
	}
	
	
	/**
	 * menu option selection.
	 * @param activity 
	 */
	public void menuitemclick(final Activity activity) {
		// Replaces any listener set by an earlier toggle; the activity passed in is the one that
		// starts screens and hosts the dialogs.
		menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (position == 0) {
					StaticConstants.getInstance(ChangesListActivity.this)
							.ShowNewDailyDialog(
									activity,
									activity.getResources()
											.getString(
													R.string.new_daily_dialog_text));
				}

				if (position == 1) {
					menuIntent = new Intent(activity, AboutUsActivity.class);
					activity.startActivity(menuIntent);
				}

				if (position == 2) {
					menuIntent = new Intent(activity, HelpActivity.class);
					activity.startActivity(menuIntent);
				}
				if (position == 3) {
					StaticConstants.getInstance(ChangesListActivity.this)
							.showProfileDialog(
									activity,
									activity.getResources().getString(
											R.string.profile_dialog_text),
									false);
				}
				if (position == 4) {
					StaticConstants.getInstance(activity).showConfirmDialog(
									activity,
									activity.getResources().getString(
											R.string.quit_dialog_text));
				}
				// Whatever item was chosen, the drawer is closed afterwards.
				closetoggleRightDrawer();
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		// The hardware menu key toggles the same drawer as the header button; the event still goes
		// to the superclass, and that result is returned.
		if (keycode == KeyEvent.KEYCODE_MENU) {
			toggleRightDrawer(ChangesListActivity.this);
		}
		return super.onKeyDown(keycode, event);
	}

	
	
}
