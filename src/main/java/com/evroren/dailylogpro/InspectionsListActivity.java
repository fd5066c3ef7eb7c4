/*
 * Shows the inspections stored in the database for the current job, which is taken from the first
 * entry of AppConstants.jobsArrayList. onResume reloads that list each time it runs and switches
 * between the list and a "no inspections" message; the delete dialog also calls it directly to
 * refresh the screen. The header edit toggle switches the list between multiple-choice mode, where
 * taps flip each Inspection's selected flag, and single mode, where a tap opens the edit screen
 * for that row. Delete turns the checked rows into Inspection objects, asks for confirmation,
 * removes them from the database and from AppConstants.inspectionHashMap, and then reloads the
 * list. A right-hand side drawer, built in onCreate, opens the new-daily dialog, the about and
 * help screens, and the profile dialog.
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
import android.widget.Toast;
import android.widget.ToggleButton;

import com.evroren.adapters.CommonMenuListAdapter;
import com.evroren.adapters.InspectionListAdapter;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.constants.AppConstants;
import com.quateren.model.Inspection;
import com.quateren.service.DatabaseHelper;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * This activity is for the inspection list. The list will be listed from the
 * database. New inspections are added from the Add Inspection screen. Can
 * edit and delete the inspections. If pressed on the list item screen will
 * goes to Inspection Edit screen for editing.
 * 
 */
public class InspectionsListActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private TextView headerTextView, noinspectionTextView;
	private ToggleButton editToggleButton;
	private Button addinspectionButton;
	private Button continueButton;
	private ListView inspectionsListView;
	private ImageButton sliderButton;
	private Button deleteButton;
	/**
	 * Id of the job whose inspections are listed. onResume sets it from the first job in
	 * AppConstants.jobsArrayList; if that list is empty it keeps its earlier value, which is 0 on
	 * a fresh instance.
	 */
	int jobId;
	private ListView menuListView;
	private Intent menuIntent;
	private String[] menulistdata;
	private SimpleSideDrawer slide_me;
	private TextView menuheadertext;
	DatabaseHelper db;
	/**
	 * Backs the adapter, so its indices match ListView positions; clearSelection, onItemClick and
	 * the delete handler all index it by row position.
	 */
	List<Inspection> inspectionArrayList;
	InspectionListAdapter inspectionListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inspections_list);
		StaticConstants.getInstance(this).setOrientation(this);
		// Initialising menu.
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

		// The empty list is replaced by the database query further down.
		inspectionArrayList = new ArrayList<Inspection>();

		// Listeners are set on every resume, including the direct call after a delete; setting the
		// same listener again just replaces it.
		addinspectionButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);
		editToggleButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		inspectionsListView.setOnItemClickListener(this);
		sliderButton.setOnClickListener(this);

		// A new helper is made on each resume and kept in db, which the delete dialog uses.
		db = new DatabaseHelper(this);
		// Each reload leaves the screen out of edit mode, with the toggle unchecked and delete
		// hidden.
		editToggleButton.setChecked(false);
		deleteButton.setVisibility(View.GONE);

		// Only the first job in the shared list is used.
		if (AppConstants.jobsArrayList.size() > 0)
			jobId = AppConstants.jobsArrayList.get(0).getJobId();

		Log.e("ContractorsListActivity", "jobid===> " + jobId);
		inspectionArrayList = db.getAllInspections(jobId);

		Log.e("InspectionList",
				"onresume" + db.getinspectionsCount(jobId));
		// Enable the Title and other edit properties only if the list has data
		if (inspectionArrayList.size() > 0) {
			editToggleButton.setVisibility(View.VISIBLE);
			inspectionsListView.setVisibility(View.VISIBLE);
			noinspectionTextView.setVisibility(View.GONE);
			// The adapter is created only when there is data. On an empty first resume it stays
			// null, but the edit toggle is then hidden, so its setEditMode calls can't be reached
			// through it.
			inspectionListAdapter = new InspectionListAdapter(this,
					inspectionArrayList);
			inspectionsListView.setAdapter(inspectionListAdapter);

		} else {
			editToggleButton.setVisibility(View.GONE);
			noinspectionTextView.setVisibility(View.VISIBLE);
			inspectionsListView.setVisibility(View.GONE);
		}
	}

	/**
	 * Initialising the views and assigning to the views.
	 */
	private void prepareViewControls() {
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		editToggleButton = (ToggleButton) findViewById(R.id.common_header_edit);
		deleteButton = (Button) findViewById(R.id.common_header_delete);
		noinspectionTextView = (TextView) findViewById(R.id.activity_inspections_list_header_textview);
		inspectionsListView = (ListView) findViewById(R.id.activity_inspections_list_inspectionlist);
		addinspectionButton = (Button) findViewById(R.id.activity_inspections_list_add_inspection);
		continueButton = (Button) findViewById(R.id.activity_inspections_list_continue);
		sliderButton = (ImageButton) findViewById(R.id.common_header_menu);
		menuheadertext = (TextView) findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());

		headerTextView.setText("INSPECTIONS");
		headerTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		noinspectionTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		addinspectionButton.setText("ADD INSPECTIONS");
		addinspectionButton.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		continueButton.setText("CONTINUE");
		continueButton.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		// Shown here, but onResume hides it again when the job has no inspections.
		editToggleButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_inspections_list_continue:
			Intent listtosafety = new Intent(this, SafetyActivity.class);
			startActivity(listtosafety);
			break;
		case R.id.activity_inspections_list_add_inspection:
			Intent listtoaddinspection = new Intent(this,
					AddInspectionsActivity.class);
			// Request code 3. No onActivityResult is defined here; the list refreshes on return
			// because onResume runs again.
			startActivityForResult(listtoaddinspection, 3);
			break;
		case R.id.common_header_menu:
			Log.e("", "slider button click");
			toggleRightDrawer(this);
			break;
		case R.id.common_header_edit:
			if (editToggleButton.isChecked()) {
				// Clearing first makes multiple selection start with no checked rows and no
				// selected flags.
				clearSelection();
				Log.e("InspectionList", "edit button click");
				// When editToggleButton checked, the list should enable
				// multiple selection and the Delete Button should visible.

				// Configuring the InspectionList view on 'Multiple' selection
				inspectionsListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

				inspectionListAdapter.setEditMode(true);
				deleteButton.setVisibility(View.VISIBLE);
			} else {
				Log.e("InspectionList", "edit button click");
				// When editToggleButton not checked, the list should enable
				// single selection and the Delete Button should gone.

				// Configuring the InspectionList view on 'Single' selection
				inspectionsListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

				inspectionListAdapter.setEditMode(false);
				deleteButton.setVisibility(View.GONE);
			}
			break;
		case R.id.common_header_delete:

			// To get the selected or checked item position in multiple selection
			// mode of a list view
			SparseBooleanArray checkedItems = inspectionsListView
					.getCheckedItemPositions();

			if (checkedItems == null) {
				Toast.makeText(InspectionsListActivity.this,
						"No selection info available", Toast.LENGTH_LONG)
						.show();
				break;
			}

			final ArrayList<Inspection> saveCheckedName = new ArrayList<Inspection>();
			// Each row position is mapped to the inspection at the same index. For example, checks
			// at rows 0 and 2 out of 4 collect the first and third inspections. Positions missing
			// from the sparse array read as false.
			for (int i = 0; i < inspectionsListView.getCount(); i++) {
				if (checkedItems.get(i)) {
					saveCheckedName.add(inspectionArrayList.get(i));
				}
			}

			Log.e("InspectionList", "" + saveCheckedName.size());
			// An empty selection is still passed on, and the dialog then treats it as "delete
			// all".
			showDeleteAlert(saveCheckedName);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int pos, long id) {
		Log.e("InspectionList", "list item click");

		// In edit mode the tap flips the model's selected flag so the adapter can redraw. Under
		// CHOICE_MODE_MULTIPLE the ListView toggles its own checked state, and that state is what
		// delete reads.
		if (editToggleButton.isChecked()) {
			// To set the Selected or Checked value of the list item
			// during multiple selection mode.
			if (inspectionArrayList.get(pos).selected)
				inspectionArrayList.get(pos).selected = false;
			else
				inspectionArrayList.get(pos).selected = true;

			inspectionListAdapter.notifyDataSetChanged();
		} else {
			Intent inspectionlisttoedit = new Intent(this,
					EditInspectionActivity.class);
			// Only the tapped row position is passed, under the key "position", with request code
			// 2.
			inspectionlisttoedit.putExtra("position", pos);
			startActivityForResult(inspectionlisttoedit, 2);
		}
	}

	/*
	 * Unchecks and unticks every item of the list.
	 */
	private void clearSelection() {
		// The ListView count bounds the loop and also indexes inspectionArrayList, which works
		// because the adapter is built from that list. With no adapter the count is 0 and nothing
		// runs.
		int len = inspectionsListView.getCount();
		for (int i = 0; i < len; i++) {
			inspectionsListView.setItemChecked(i, false);
			inspectionArrayList.get(i).selected = false;
		}
	}


	/**
	 * This method is used for deleting the inspection item from the inspection
	 * list and database. With no selection, all inspections of the job are
	 * deleted.
	 */
	private void showDeleteAlert(final ArrayList<Inspection> saveCheckedName) {
		// The list passed in decides the outcome: an empty list deletes every inspection of jobId,
		// and a non-empty one deletes only the listed inspections.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		if (saveCheckedName.size() == 0) {
			builder.setTitle("Confirm");
			builder.setMessage("Are you sure you want to delete all inspections ?");
		} else {
			builder.setTitle("Confirm");
			builder.setMessage("Are you sure you want to delete inspection(s) ?");
		}

		// Yes button
		builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				Log.e("InspectionList", "count==> "
						+ String.valueOf(saveCheckedName));
				// Delete the selected items from the list and the database
				if (saveCheckedName.size() != 0) {
					// Database rows are removed first, then any matching
					// AppConstants.inspectionHashMap entries keyed by inspection id. The
					// containsKey check ensures remove returns an entry whose id can be read for
					// the log.
					db.deleteInspection(saveCheckedName);
					for (int i = 0; i < saveCheckedName.size(); i++) {
						// Removing the value from HashMap
						if (AppConstants.inspectionHashMap
								.containsKey(saveCheckedName.get(i)
										.getInspectionId())) {
							Log.d(">>>>>>>", "Removed the value"
									+ AppConstants.inspectionHashMap
											.remove(saveCheckedName.get(i)
													.getInspectionId())
											.getInspectionId());
						}
					}

					dialog.dismiss();
				} else {
					// Delete all the items from the list, clear HashMap and from
					// the database
					db.deleteAllInspections(jobId);
					if (AppConstants.inspectionHashMap.size() > 0)
						AppConstants.inspectionHashMap.clear();
					dialog.dismiss();
				}

				// Handling the List view after deleting the items.
				onResume();
			}
		});

		// No button
		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Builds the drawer: four labels from string resources, a SimpleSideDrawer with common_menu
	 * attached on the right, and the menu list adapter.
	 */
	public synchronized void intializemenu(final Activity activity) {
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
		menuListView = (ListView) activity.findViewById(R.id.common_menu_list);
		menuListView.setAdapter(new CommonMenuListAdapter(activity,
				menulistdata));
	}

	/**
	 * The menu click listener is attached on each toggle, not when the menu is built, so menu taps
	 * have no handler until this method has run once.
	 */
	public void toggleRightDrawer(final Activity activity) {
		slide_me.toggleRightDrawer();
		menuitemclick(activity);
	}

	public void closetoggleRightDrawer() {
		slide_me.closeRightSide();
		Log.e("", "close click");
	}

	public void menuitemclick(final Activity activity) {
		menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Positions follow the menulistdata order: 0 is new daily, 1 is about, 2 is help
				// and 3 is profile. Position 4 shows a quit confirmation.
				if (position == 0) {
					StaticConstants.getInstance(InspectionsListActivity.this)
							.ShowNewDailyDialog(
									activity,
									activity.getResources().getString(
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
					StaticConstants.getInstance(InspectionsListActivity.this)
							.showProfileDialog(
									activity,
									activity.getResources().getString(
											R.string.profile_dialog_text),false);
				}
				if (position == 4) {
					StaticConstants.getInstance(activity).showConfirmDialog(
							activity,
							activity.getResources().getString(
									R.string.quit_dialog_text));
				}
				// The drawer closes after any tap on a menu row.
				closetoggleRightDrawer();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		// The hardware menu key toggles the drawer, and the event still goes to super for default
		// handling.
		if (keycode == KeyEvent.KEYCODE_MENU) {
			toggleRightDrawer(this);
		}
		return super.onKeyDown(keycode, event);

	}
}
