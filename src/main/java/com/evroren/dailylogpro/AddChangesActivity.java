/*
 * Collects a change name and a work description. On save it adds a Changes record for the first
 * job in AppConstants.jobsArrayList to the shared AppConstants.changesHashMap under a class-wide
 * counter, then finishes with result code 6. The activity runs its own SimpleSideDrawer menu:
 * intializemenu fills the list in onStart, toggleRightDrawer opens it and attaches the item
 * handler, and choosing an item runs that item's action and closes the drawer.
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
import com.quateren.model.Changes;
import com.navdrawer.SimpleSideDrawer;

/*
 * AddChangesActivity: To add a change
 *
 */
public class AddChangesActivity extends Activity implements View.OnClickListener {
	private TextView headerTextView, nameTextView, workTextView,
			menuheadertext, headertextTextView;
	private Button saveButton;
	private EditText nameEditText, workdescriptionEditText;
	private ImageButton sliderButton;
	// menu items
	private SimpleSideDrawer slide_me;
	private ListView menuListView;
	private String[] menulistdata;
	// menu intent
	private Intent menuIntent;
	/**
	 * Static, so it keeps its value across instances for the life of the process and starts at 0;
	 * it is incremented before use, which makes the first key 1.
	 */
	private static int id; // incrementing key of changesHashMap

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_changes);
		StaticConstants.getInstance(this).setOrientation(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		intializemenu(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Views must be found before the listeners below are attached to them.
		prepareViewControls();
		saveButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);

	}

	/*
	 * prepareViewControls() method to prepare controls and set width of components
	 */

	private void prepareViewControls() {
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		sliderButton = (ImageButton) findViewById(R.id.common_header_menu);

		menuheadertext = (TextView) findViewById(R.id.common_menu_header);

		headertextTextView = (TextView) findViewById(R.id.activity_add_changes_header_textview);
		nameTextView = (TextView) findViewById(R.id.activity_add_changes_name);
		workTextView = (TextView) findViewById(R.id.activity_add_changes_work);

		nameEditText = (EditText) findViewById(R.id.activity_add_changes_changename);
		workdescriptionEditText = (EditText) findViewById(R.id.activity_add_changes_workdescription);
		saveButton = (Button) findViewById(R.id.activity_add_changes_continue);

		headerTextView.setText("ADD CHANGES");
		headerTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		nameTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		headertextTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		workTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		nameEditText.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		workdescriptionEditText.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		saveButton.setText("SAVE");
		saveButton.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		menuheadertext.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());

		// setting width of edittext field
		BitmapDrawable bd = (BitmapDrawable) this.getResources().getDrawable(
				R.drawable.activity_newjob_input_normal);
		// Sets the name field to the pixel width of the input background bitmap; only nameEditText
		// gets this width.
		int width = bd.getBitmap().getWidth();
		nameEditText.setWidth(width);

	}

	/*
	 * click events for save button and menu button
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_add_changes_continue:
			// when user click on Save Button
			if (checkValidation()) {
				Log.e("AddChanges", "last id===> " + id);
				// The counter is incremented before the put: if id is 3 after three saves, this
				// save stores under key 4, so a key is not reused within the process.
				id++;
				Log.e("AddChanges", "record added id===> " + id);
				// jobsArrayList must be non-empty, or get(0) throws IndexOutOfBoundsException; the
				// record keeps the untrimmed text of both fields.
				AppConstants.changesHashMap.put(id, new Changes(nameEditText
						.getText().toString(), workdescriptionEditText
						.getText().toString(), AppConstants.jobsArrayList
						.get(0).getJobId()));
				// activity finish
				int resultCode = 6;
				// The caller receives result code 6 with an empty intent in onActivityResult once
				// the record has been stored.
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

	// validation
	private boolean checkValidation() {
		boolean check = false;
		// Because the text is trimmed, a field holding only spaces counts as empty; both fields
		// must be filled, otherwise the alert is shown and nothing is saved.
		if (nameEditText.getText().toString().trim().length() > 0
				&& workdescriptionEditText.getText().toString().trim().length() > 0) {
			check = true;
		} else {
			StaticConstants.getInstance(this).showAlert(this,
					"All fields are required");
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

		// A new drawer is made each time onStart runs; menuListView is looked up only after
		// setRightBehindContentView inflates common_menu, because the list lives in that layout.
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
		// The item listener is set here rather than in intializemenu; setOnItemClickListener
		// replaces any earlier listener, so repeated toggles leave only one in place.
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

						// Positions follow the order of menulistdata: new daily, about us, help,
						// profile.
						if (position == 0) {
							StaticConstants.getInstance(
									AddChangesActivity.this)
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
									.getInstance(AddChangesActivity.this)
									.showProfileDialog(
											activity,

											activity.getResources()
													.getString(
															R.string.profile_dialog_text),
											false);
						}
						// close menu item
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
			// still goes on to super.
			toggleRightDrawer(this);
		}
		return super.onKeyDown(keycode, event);
	}
}
