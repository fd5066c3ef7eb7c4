/*
 * Lists the safety infractions recorded for the current job and lets the user add another or
 * continue to EventsActivity. Unlike the sibling screens, it builds its own SimpleSideDrawer menu
 * in onCreate and keeps it in slide_me, then looks up the views once. Each onResume rebuilds the
 * list from the shared AppConstants.safetyHashMap, so entries added through AddSafetyActivity
 * appear when that screen closes. Toggling the drawer also attaches the click handler that routes
 * the menu choices.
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
import com.evroren.adapters.SafetyListAdapter;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.constants.AppConstants;
import com.quateren.model.Safety;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SafetyListActivity extends Activity implements View.OnClickListener{

	private TextView headerTextView,menuheadertext,nosafetyTextView;
	private ListView safetyListView,menuListView;
	private Button addsafetyButton,continueButton;
	private ImageButton sliderButton;
	private Intent menuIntent;
	private String[] menulistdata;
	List<Safety> safetyArrayList;
	SafetyListAdapter safetyListAdapter;
	private SimpleSideDrawer slide_me;
	int jobId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_safety_list);
		StaticConstants.getInstance(this).setOrientation(this);
		// The drawer is built before the views are looked up. slide_me must be set before
		// toggleRightDrawer or closetoggleRightDrawer can be called.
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
		addsafetyButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
		// A new list is made on each resume, so returning to the screen does not add duplicate
		// entries.
		safetyArrayList = new ArrayList<Safety>();
		if(AppConstants.safetyHashMap.size()>0){
			Iterator safetyIterator = AppConstants.safetyHashMap.keySet().iterator();
			Log.e("", "Key set ===> "+AppConstants.safetyHashMap.keySet().size());
			while(safetyIterator.hasNext()){
				Object key = safetyIterator.next();
				Log.e("SafetyList Activity", "key===> "+key);
				Safety safetyValue = AppConstants.safetyHashMap.get(key);
				// Only infractions whose job id equals that of the first entry in
				// AppConstants.jobsArrayList are kept, so that list must not be empty here. For
				// example, with three map entries, two of them for job 7, and a first job of 7,
				// two rows are shown.
				if(safetyValue.getJobId()==AppConstants.jobsArrayList.get(0).getJobId()){
					safetyArrayList.add(safetyValue);
				}
			}
			// When the map has entries but none match this job, neither view's visibility is
			// changed here, and they stay as the layout or an earlier resume left them.
			if(safetyArrayList.size()>0){
				Log.e("SafetyArraylist", "if size===> "+safetyArrayList.size());
				safetyListView.setVisibility(View.VISIBLE);
				nosafetyTextView.setVisibility(View.GONE);
				safetyListAdapter =
					new SafetyListAdapter(this,safetyArrayList);
				safetyListView.setAdapter(safetyListAdapter);
			}
		}else{
			Log.e("SafetyArraylist", "else size===> "+safetyArrayList.size());
			nosafetyTextView.setVisibility(View.VISIBLE);
			safetyListView.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * This method is used to prepare view controls
	 */
	private void prepareViewControls(){
		headerTextView = (TextView)findViewById(R.id.common_header_textview);
		nosafetyTextView = (TextView)findViewById(R.id.activity_safety_list_header_textview);
		safetyListView = (ListView)findViewById(R.id.activity_safety_list_contractorlist);
		addsafetyButton = (Button)findViewById(R.id.activity_safety_list_add_safety);
		continueButton = (Button)findViewById(R.id.activity_safety_list_continue);
		sliderButton = (ImageButton)findViewById(R.id.common_header_menu);
		menuheadertext = (TextView)findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		headerTextView.setText("INFRACTIONS");
		headerTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		nosafetyTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		addsafetyButton.setText("ADD INFRACTION");
		addsafetyButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		continueButton.setText("CONTINUE");
		continueButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_safety_list_continue:
			Intent listtoevents = new Intent(this,EventsActivity.class);
			startActivity(listtoevents);
			break;
		case R.id.activity_safety_list_add_safety:
			Intent listtoaddsafety = new Intent(this,AddSafetyActivity.class);
			// The list refreshes through onResume when the add screen returns, and no result
			// handler is defined in this class.
			startActivityForResult(listtoaddsafety, 4);
			break;
		case R.id.common_header_menu:
			Log.e("", "slider button click");
			toggleRightDrawer(this);
			break;
		}
	}
	
	/**
	 * Builds four labels from string resources and attaches the common_menu layout behind the
	 * content. menuListView is looked up only after setRightBehindContentView, so it is found in
	 * that inflated drawer.
	 */
	public synchronized void intializemenu(final Activity activity){
		menulistdata = new String[]{
				activity.getResources().getString(R.string.common_menu_new_daily_text),
				activity.getResources().getString(R.string.common_menu_about_us_text),
				activity.getResources().getString(R.string.common_menu_help_text),
				activity.getResources().getString(R.string.common_menu_profile_text),
				};
		slide_me = new SimpleSideDrawer(activity);
		slide_me.setRightBehindContentView(R.layout.common_menu);
		menuListView = (ListView)activity.findViewById(R.id.common_menu_list);
		menuListView.setAdapter(new CommonMenuListAdapter(activity, menulistdata));
		
	}
	
	/**
	 * Each toggle calls menuitemclick, which replaces the item listener with a new one bound to
	 * the given activity.
	 */
	public void toggleRightDrawer(Activity activity){
		slide_me.toggleRightDrawer();
		menuitemclick(activity);
	}
	
	public void closetoggleRightDrawer(){
		slide_me.closeRightSide();
		Log.e("", "close click");
	}
	
	public void menuitemclick(final Activity activity){
		menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// Positions follow the label order: 0 shows the new-daily dialog, 1 opens About
				// Us, 2 opens Help and 3 shows the profile dialog. The drawer is closed after
				// every item click.
				if(position == 0){
					StaticConstants.getInstance(SafetyListActivity.this).ShowNewDailyDialog(activity,activity.getResources().getString(R.string.new_daily_dialog_text));
				}
				if(position == 1){
					menuIntent = new Intent(activity,AboutUsActivity.class);
					activity.startActivity(menuIntent);
				}
				if(position == 2){
					menuIntent = new Intent(activity,HelpActivity.class);
					activity.startActivity(menuIntent);
				}
				if(position == 3){
					StaticConstants.getInstance(SafetyListActivity.this).showProfileDialog(activity, activity.getResources().getString(R.string.profile_dialog_text), false);
				}
				if(position == 4){
					StaticConstants.getInstance(activity).showConfirmDialog(activity, activity.getResources().getString(R.string.quit_dialog_text));
				}
				closetoggleRightDrawer();
			}
		});
	}
	
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if(keycode == KeyEvent.KEYCODE_MENU){
			toggleRightDrawer(this);
		}
		return super.onKeyDown(keycode, event);
	}
}
