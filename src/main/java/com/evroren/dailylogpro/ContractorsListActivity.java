/*
 * Lists the contractors stored in the database for the current job, with an edit mode for picking
 * rows to delete. onResume reloads the list through DatabaseHelper.getAllContractors, using the
 * job id of the first entry in AppConstants.jobsArrayList. It also resets edit mode and rebuilds
 * the adapter. The delete confirmation calls onResume again after removing rows, so the screen
 * follows the database. Outside edit mode, a row tap opens the edit screen for that position.
 * Deletions are mirrored in the shared AppConstants.contractorHashMap.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evroren.adapters.CommonMenuListAdapter;
import com.evroren.adapters.ContractorListAdapter;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.constants.AppConstants;
import com.quateren.model.Contractor;
import com.quateren.service.DatabaseHelper;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.List;

public class ContractorsListActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{

	private TextView headerTextView, menuheadertext,nocontractorTextView;
	private Button addcontractorButton,continueButton,deleteButton;
	private ToggleButton editToggleButton;
	private ImageButton sliderButton;
	private Intent menuIntent;
	private ListView contractorsListView, menuListView;
	private SimpleSideDrawer slide_me;		
	private String[] menulistdata;
	DatabaseHelper db;
	/**
	 * Job whose contractors are shown. It is only assigned when jobsArrayList is non-empty;
	 * otherwise it keeps its previous value, which is 0 before the first assignment.
	 */
	int jobId;
	ContractorListAdapter contractorListAdapter;
	/**
	 * Rows are in the same order as the list view, so list positions index straight into this list
	 * for selection, editing and deletion.
	 */
	List<Contractor> contractorArrayList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticConstants.getInstance(ContractorsListActivity.this).setOrientation(ContractorsListActivity.this);
		setContentView(R.layout.activity_contractors_list);  
		// The drawer is built after setContentView and before the screen's own views are looked
		// up.
		intializemenu(ContractorsListActivity.this);
		prepareViewControls();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		contractorArrayList = new ArrayList<Contractor>();
		addcontractorButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);
		editToggleButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		contractorsListView.setOnItemClickListener(this);
		sliderButton.setOnClickListener(this);
		db = new DatabaseHelper(ContractorsListActivity.this);
		// Each resume leaves edit mode: the toggle is unchecked and the delete button is hidden.
		editToggleButton.setChecked(false);
		deleteButton.setVisibility(View.GONE);
		if(AppConstants.jobsArrayList.size()>0)
		{
			jobId = AppConstants.jobsArrayList.get(0).getJobId();
		}
		// Reloaded from the database on every resume, including the direct call made after a
		// confirmed delete.
		contractorArrayList = db.getAllContractors(jobId);
		if(contractorArrayList.size()>0)
		{
			// The edit toggle is offered only when there is something to select.
			editToggleButton.setVisibility(View.VISIBLE);
			contractorsListView.setVisibility(View.VISIBLE);
			nocontractorTextView.setVisibility(View.GONE);
			contractorListAdapter = new ContractorListAdapter(ContractorsListActivity.this, contractorArrayList);
			contractorsListView.setAdapter(contractorListAdapter);
		}
		else
		{
			editToggleButton.setVisibility(View.GONE);
			nocontractorTextView.setVisibility(View.VISIBLE);
			contractorsListView.setVisibility(View.GONE);
		}
	}
	
	private void prepareViewControls()
	{
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		editToggleButton = (ToggleButton) findViewById(R.id.common_header_edit);
		deleteButton = (Button) findViewById(R.id.common_header_delete);
		nocontractorTextView = (TextView) findViewById(R.id.activity_contractors_list_header_textview);
		contractorsListView = (ListView) findViewById(R.id.activity_contractors_list_contractorlist);
		addcontractorButton = (Button) findViewById(R.id.activity_contractors_list_add_contractor);
		continueButton = (Button) findViewById(R.id.activity_contractors_list_continue);
		sliderButton = (ImageButton) findViewById(R.id.common_header_menu);
		menuheadertext = (TextView) findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(ContractorsListActivity.this).getTypeFace());
		headerTextView.setText("CONTRACTORS");
		headerTextView.setTypeface(StaticConstants.getInstance(ContractorsListActivity.this).getTypeFace());
		nocontractorTextView.setTypeface(StaticConstants.getInstance(ContractorsListActivity.this).getTypeFace());
		addcontractorButton.setText("ADD CONTRACTOR");
		addcontractorButton.setTypeface(StaticConstants.getInstance(ContractorsListActivity.this).getTypeFace());
		continueButton.setText("CONTINUE");
		continueButton.setTypeface(StaticConstants.getInstance(ContractorsListActivity.this).getTypeFace());
		// The toggle is shown here, then hidden again by onResume if the job has no contractors.
		editToggleButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
		
		case R.id.activity_contractors_list_continue:
		{
			Intent listtoinspections = new Intent(ContractorsListActivity.this,InspectionsActivity.class);
			startActivity(listtoinspections);
			break;
		}
		case R.id.activity_contractors_list_add_contractor:
		{
			Intent listtoaddcontractor = new Intent(ContractorsListActivity.this,AddContractorsActivity.class);
			// Request code 1; the list reloads from the database in onResume when this screen
			// returns.
			startActivityForResult(listtoaddcontractor, 1);
			break;
		}
		case R.id.common_header_menu:
		{
			Log.e("", "slider button click");
			toggleRightDrawer(ContractorsListActivity.this);
			break;
		}
		case R.id.common_header_edit:
			// Checked positions and ticks are cleared on every mode switch so a delete never acts
			// on rows checked during an earlier edit session.
			clearSelection();
			 
			// The toggle state is read after the click, so checked means edit mode was just turned
			// on. Multiple choice lets several rows stay checked, and the adapter is told to draw
			// selection state.
			if(editToggleButton.isChecked())
			{
				contractorsListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
				
				contractorListAdapter.setEditMode(true);
				deleteButton.setVisibility(View.VISIBLE);
			}
			else
			{
				// Leaving edit mode falls back to single choice and hides the delete button.
				contractorsListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				
				contractorListAdapter.setEditMode(false);
				deleteButton.setVisibility(View.GONE);
			}
			
			break;
		case R.id.common_header_delete:
		{
			// Deletion is driven by the positions checked through the list view's multiple-choice
			// mode, not by the contractors' selected flags.
			SparseBooleanArray checkedItems = contractorsListView.getCheckedItemPositions();

	          if (checkedItems != null) { 

	        	  final ArrayList<Contractor> saveCheckedName = new ArrayList<Contractor>();

	              // Each checked position picks the contractor at that index. For example, checked
	              // rows 0 and 2 of three collect the first and third contractors. With nothing
	              // checked, the collected list stays empty and the dialog offers to delete all of
	              // the job's contractors.
	              for (int i=0; i<contractorsListView.getCount(); i++) { 

	                  if (checkedItems.get(i))
	                  {
	                	  
	                	  saveCheckedName.add(contractorArrayList.get(i));
	                  }
	              }

	              showDeleteAlert(saveCheckedName);
	          }
			break;
		}
		default:
			break;
		}
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(editToggleButton.isChecked())
		{
			// In edit mode a tap flips this contractor's selected flag, and notifyDataSetChanged
			// redraws the rows so the tick follows it. The list view's own checked state is
			// toggled separately by its choice mode.
			if(contractorArrayList.get(position).selected)
			{
				contractorArrayList.get(position).selected = false;
			}
			else
			{
				contractorArrayList.get(position).selected = true;
			}
			contractorListAdapter.notifyDataSetChanged();
		}
		else
		{
			Intent contractorlisttoedit = new Intent(ContractorsListActivity.this,EditContractorsActivity.class);
			// Only the list position is passed to the edit screen. It starts with request code 2,
			// and this list reloads in onResume on return.
			contractorlisttoedit.putExtra("position",position);
			startActivityForResult(contractorlisttoedit, 2);
		}
	}
	
	private void clearSelection() {
		// Clears both the list view's checked positions and each contractor's selected flag so the
		// two stay in step. Indexing contractorArrayList by the list view's count works because
		// the adapter is built on that same list.
		int itemCount = contractorsListView.getCount();
		for (int i = 0; i < itemCount; i++) {
			contractorsListView.setItemChecked(i, false);
			contractorArrayList.get(i).selected = false;
		}
	}
	
	/**
	 * Asks for confirmation, then deletes the given contractors,
	 * or all contractors of the job when none are given.
	 * @param saveCheckedName
	 */
	private void showDeleteAlert(final ArrayList<Contractor> saveCheckedName) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				ContractorsListActivity.this);
		// An empty selection switches the dialog to the delete-all wording; on YES, it calls
		// deleteAllContractors for the current job.
		if (saveCheckedName.size() == 0)
			builder.setMessage("Are you sure you want to delete all Contractors ?");
		else
			builder.setMessage("Are you sure you want to delete Contractor(s) ?");

		builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if (saveCheckedName.size() != 0) {
					// Database rows are deleted first, then each deleted contractor is removed
					// from the shared contractorHashMap by its id.
					db.deleteContractor(saveCheckedName);
					for (int i = 0; i < saveCheckedName.size(); i++) {
		                  
			               if(AppConstants.contractorHashMap.containsKey(saveCheckedName.get(i).getContratorId()))
			               {
			            	  // The removal happens inside this log message expression, so it must
			            	  // be kept if the log line is changed. It runs only after containsKey
			            	  // has found the key, so getContractorName is never called on a
			            	  // missing entry.
			            	  Log.d(">>>>>>>","Removed the value" +AppConstants.contractorHashMap.remove(Integer.valueOf(saveCheckedName.get(i).getContratorId())).getContractorName());
			               
			               }
					}
				} else {
					// Deleting all also empties the whole shared contractor map, not just this
					// job's entries.
					db.deleteAllContractors(jobId);
					if(AppConstants.contractorHashMap.size()>0)
					{
						AppConstants.contractorHashMap.clear();
					}
					
				}
				dialog.dismiss();
				// Calling onResume directly reloads from the database, rebuilds the adapter and
				// leaves edit mode.
				onResume();
				
			}
		});
		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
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

		// The menu list is looked up through the activity after the drawer's behind view is set,
		// so these steps keep this order.
		menuListView = (ListView) activity.findViewById(R.id.common_menu_list);

		menuListView.setAdapter(new CommonMenuListAdapter(activity,
				menulistdata));

	}
	
	/**
	 * slider menu method.
	 * @param activity 
	 */
	public void toggleRightDrawer(Activity activity) {

		// Toggling also reattaches the drawer item listener, so menu items respond once the drawer
		// has been toggled through this method.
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
		menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (position == 0) {
					StaticConstants.getInstance(ContractorsListActivity.this)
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
					StaticConstants.getInstance(ContractorsListActivity.this)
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
				// The drawer closes after any item is handled.
				closetoggleRightDrawer();
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if (keycode == KeyEvent.KEYCODE_MENU) {
			// Toggles the same drawer as the header button; the key event still reaches the
			// superclass, and that result is returned.
			toggleRightDrawer(ContractorsListActivity.this);
		}
		return super.onKeyDown(keycode, event);
	}

}
