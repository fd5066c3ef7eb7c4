/*
 * Collects a contractor's name, employee count and optional work description, then inserts a
 * Contractor row for the first job in AppConstants.jobsArrayList through DatabaseHelper. It copies
 * the new contractor into AppConstants.contractorHashMap under its database id and finishes with
 * result code 1. The database helper is created in onCreate, the side menu in onStart, and the
 * views and listeners in onResume. The drawer menu is opened by the header button or the menu key,
 * and its handler also covers a quit-confirmation position.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evroren.adapters.CommonMenuListAdapter;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.constants.AppConstants;
import com.quateren.model.Contractor;
import com.quateren.service.DatabaseHelper;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.List;

/*
 * AddContractorsActivity: To add a Contractor
 *
 */
public class AddContractorsActivity extends Activity implements View.OnClickListener {
	private TextView headerTextView, nameTextView, employeesTextView,
			workTextView, menuheadertext;
	private Button saveButton;
	private EditText nameEditText, employeesEditText, workEditText;
	private ImageButton sliderButton;
	// menu items
	private SimpleSideDrawer slide_me;
	private ListView menuListView;
	private String[] menulistdata;
	// menu intent
	private Intent menuIntent;
	/**
	 * Created once in onCreate; it is used to insert the contractor and then to read back the new
	 * row's id.
	 */
	private DatabaseHelper db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_contractors);
		StaticConstants.getInstance(this).setOrientation(this);
		// Made here so the helper exists before any save click can reach onClick.
		db = new DatabaseHelper(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		intializemenu(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		prepareViewControls();
		saveButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
	}

	/*
	 * prepareViewControls() method to prepare controls and set width of components
	 */
	private void prepareViewControls() {
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		nameTextView = (TextView) findViewById(R.id.activity_add_contractors_name);
		employeesTextView = (TextView) findViewById(R.id.activity_add_contractors_employees);
		workTextView = (TextView) findViewById(R.id.activity_add_contractors_work);
		nameEditText = (EditText) findViewById(R.id.activity_add_contractors_contractorname);
		employeesEditText = (EditText) findViewById(R.id.activity_add_contractors_employeesnum);
		workEditText = (EditText) findViewById(R.id.activity_add_contractors_workdone);
		saveButton = (Button) findViewById(R.id.activity_add_contractors_continue);

		sliderButton = (ImageButton) findViewById(R.id.common_header_menu);
		menuheadertext = (TextView) findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());

		headerTextView.setText("ADD CONTRACTORS");
		// Setting Typeface
		headerTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		nameTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		employeesTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		workTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		nameEditText.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		employeesEditText.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		workEditText.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		saveButton.setText("SAVE");
		saveButton.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		// setting width of edittext field
		BitmapDrawable bd = (BitmapDrawable) this.getResources().getDrawable(
				R.drawable.activity_newjob_input_normal);
		int width = bd.getBitmap().getWidth();
		nameEditText.setWidth(width);

	}

	/*
	 * click events for Save button and menu button.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_add_contractors_continue:
			// when user click on Save Button
			if (checkValidation()) {
				// A blank work field is stored as null in the database rather than as empty text;
				// name and employee count have already been checked as non-blank.
				if (workEditText.getText().toString().trim().length() > 0)
					db.addContractor(new Contractor(nameEditText.getText()
							.toString(), employeesEditText.getText().toString(),
							workEditText.getText().toString(),
							AppConstants.jobsArrayList.get(0).getJobId()));
				else
					db.addContractor(new Contractor(nameEditText.getText()
							.toString(), employeesEditText.getText().toString(),
							null,
							AppConstants.jobsArrayList.get(0).getJobId()));

				// Must run after the insert, because it reads the new row's id back from the
				// database.
				createfileforpdf();
				// activity finish
				int resultCode = 1;
				// The caller receives result code 1 with an empty intent in onActivityResult after
				// a save.
				Intent intent = new Intent();
				setResult(resultCode, intent);
				finish();

			}
			break;

		case R.id.common_header_menu:
			// when user click on Top menu button
			Log.e("", "slider button click");
			toggleRightDrawer(this);
			break;
		}
	}

	// stores the newly added contractor under its database id for the pdf
	private void createfileforpdf() {
		// The empty list created here is replaced by the result of the database call just below.
		List<Contractor> contractempArrayList = new ArrayList<>();

		// Depends on getAllContractors returning this job's rows with the newly inserted one last,
		// because that row's id becomes the map key; for example, if earlier rows have ids 3 and 5
		// and the insert got 8, the list ends with 8 and the map key is 8.
		contractempArrayList = db.getAllContractors(AppConstants.jobsArrayList
				.get(0).getJobId());
		// The map copy keeps the raw work text, so a blank work field is empty or whitespace here
		// while it is null in the database; an empty query result would make the index -1, and get
		// would throw.
		AppConstants.contractorHashMap.put(contractempArrayList.get(
				contractempArrayList.size() - 1).getContratorId(),
				new Contractor(nameEditText.getText().toString(),
						employeesEditText.getText().toString(), workEditText
								.getText().toString(),
						AppConstants.jobsArrayList.get(0).getJobId()));

	}

	// validation: required fields
	private boolean checkValidation() {
		boolean check = false;
		// Work description is optional; only name and employee count must be non-blank after
		// trimming, and the employee count is passed on as text without a numeric check.
		if (nameEditText.getText().toString().trim().length() > 0
				&& employeesEditText.getText().toString().trim().length() > 0) {
			check = true;
		} else {
			StaticConstants
					.getInstance(this)
					.showAlert(this,
							"Please enter Contractor name and number of employees on site.");
		}
		return check;
	}

	/*
	 * intializemenu menu to init menu when particular screen load on mobile
	 * device
	 */
	public synchronized void intializemenu(Activity activity) {
		menulistdata = new String[] {
				activity.getResources().getString(
						R.string.common_menu_new_daily_text),
				activity.getResources().getString(
						R.string.common_menu_about_us_text),
				activity.getResources().getString(
						R.string.common_menu_help_text),
				activity.getResources().getString(
						R.string.common_menu_profile_text) };

		// A new drawer is built on every start; the list is looked up only after common_menu is
		// inflated behind the content, because it lives in that layout.
		slide_me = new SimpleSideDrawer(activity);
		slide_me.setRightBehindContentView(R.layout.common_menu);
		menuListView = (ListView) activity.findViewById(R.id.common_menu_list);
		menuListView.setAdapter(new CommonMenuListAdapter(activity,
				menulistdata));
	}

	/*
	 * toggleRightDrawer() method to display menu
	 */
	public void toggleRightDrawer(Activity activity) {
		slide_me.toggleRightDrawer();
		// Sets the item handler when the drawer is toggled; a later call replaces the earlier
		// listener instead of adding another one.
		menuitemclick(activity);
	}

	/*
	 * closetoggleRightDrawer() method to close menu
	 */
	public void closetoggleRightDrawer() {
		slide_me.closeRightSide();
		Log.e("", "close click");
	}

	/*
	 * menuitemclick() method to handle on click item of menu
	 */
	public void menuitemclick(final Activity activity) {
		menuListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long rowId) {

						// Positions 0 to 3 follow the order of menulistdata: new daily, about us,
						// help, profile.
						if (position == 0) {
							StaticConstants
									.getInstance(AddContractorsActivity.this)
									.ShowNewDailyDialog(
											activity,
											activity.getResources().getString(
													R.string.new_daily_dialog_text));

						}
						if (position == 1) {

							menuIntent = new Intent(activity,
									AboutUsActivity.class);
							activity.startActivity(menuIntent);
						}
						if (position == 2) {

							menuIntent = new Intent(activity,
									HelpActivity.class);
							activity.startActivity(menuIntent);
						}
						if (position == 3) {
							/** Showing the profile dialog */
							StaticConstants
									.getInstance(AddContractorsActivity.this)
									.showProfileDialog(
											activity,

											activity.getResources()
													.getString(
															R.string.profile_dialog_text),
											false);
						}
						// Position 4 asks for confirmation, using the quit text from resources.
						if (position == 4) {
							/** Showing the quit confirmation dialog */
							StaticConstants.getInstance(activity).showConfirmDialog(activity, activity.getResources().getString(R.string.quit_dialog_text));
						}
						// Runs for whatever row was tapped, so the drawer closes after any
						// selection.
						closetoggleRightDrawer();

					}

				});

	}

	/*
	 * On Key Down method to open menu using menu/option
	 * button
	 */

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if (keycode == KeyEvent.KEYCODE_MENU) {
			// The hardware menu key opens the same drawer as the header button, and the event
			// still reaches super.
			toggleRightDrawer(this);
		}
		return super.onKeyDown(keycode, event);
	}

}
