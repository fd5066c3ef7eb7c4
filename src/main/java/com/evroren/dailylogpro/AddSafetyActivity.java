/*
 * Form that records a safety infraction from three required text fields. On save it stores a
 * Safety in the shared AppConstants.safetyHashMap under a counter key, then finishes with result
 * code 4. The drawer menu is rebuilt in onStart. In onResume the views are looked up and styled
 * again before their listeners are attached. checkValidation has to pass before anything is
 * stored.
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
import com.quateren.model.Safety;
import com.navdrawer.SimpleSideDrawer;

public class AddSafetyActivity extends Activity implements View.OnClickListener {

	private TextView headerTextView, nameTextView, involvedTextView,
			correctedTextView;
	private EditText nameEditText, involvedEditText, correctedEditText;
	private Button saveButton;

	private String[] menulistdata;

	/**
	 * Static, so keys keep growing across instances for as long as the process lives; it is
	 * incremented before use, so the first stored key is 1.
	 */
	private static int id = 0;

	private SimpleSideDrawer slide_me;
	private ListView menuListView;
	private Intent menuIntent;
	private TextView menuheadertext;
	private ImageButton sliderButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_safety);
		StaticConstants.getInstance(AddSafetyActivity.this).setOrientation(
				this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new drawer and menu adapter are created on every start.
		intializemenu(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This call has to come first, because it assigns the buttons that the next two lines use.
		prepareViewControls();
		saveButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
	}

	private void prepareViewControls() {
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		nameTextView = (TextView) findViewById(R.id.activity_add_safety_name);
		involvedTextView = (TextView) findViewById(R.id.activity_add_safety_involved);
		correctedTextView = (TextView) findViewById(R.id.activity_add_safety_corrected);
		nameEditText = (EditText) findViewById(R.id.activity_add_safety_safetyname);
		involvedEditText = (EditText) findViewById(R.id.activity_add_safety_involved_by);
		correctedEditText = (EditText) findViewById(R.id.activity_add_safety_corrected_by);
		saveButton = (Button) findViewById(R.id.activity_add_safety_continue);

		sliderButton = (ImageButton) findViewById(R.id.common_header_menu);
		menuheadertext = (TextView) findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(
				AddSafetyActivity.this).getTypeFace());
		headerTextView.setText("ADD INFRACTIONS");
		headerTextView.setTypeface(StaticConstants.getInstance(
				AddSafetyActivity.this).getTypeFace());
		nameTextView.setTypeface(StaticConstants.getInstance(
				AddSafetyActivity.this).getTypeFace());
		involvedTextView.setTypeface(StaticConstants.getInstance(
				AddSafetyActivity.this).getTypeFace());
		correctedTextView.setTypeface(StaticConstants.getInstance(
				AddSafetyActivity.this).getTypeFace());
		nameEditText.setTypeface(StaticConstants.getInstance(
				AddSafetyActivity.this).getTypeFace());
		involvedEditText.setTypeface(StaticConstants.getInstance(
				AddSafetyActivity.this).getTypeFace());
		correctedEditText.setTypeface(StaticConstants.getInstance(
				AddSafetyActivity.this).getTypeFace());
		saveButton.setText("SAVE");
		saveButton.setTypeface(StaticConstants.getInstance(
				AddSafetyActivity.this).getTypeFace());

		// The cast needs the drawable to be a BitmapDrawable, or a ClassCastException follows.
		// Only the name field is sized to the bitmap's pixel width.
		BitmapDrawable bd = (BitmapDrawable) this.getResources().getDrawable(
				R.drawable.activity_newjob_input_normal);
		int width = bd.getBitmap().getWidth();
		nameEditText.setWidth(width);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_add_safety_continue:
			if (checkValidation()) {
				id++;
				// The Safety takes the untrimmed text of the three fields and the job id of the
				// first entry in AppConstants.jobsArrayList, which must already have at least one
				// entry.
				AppConstants.safetyHashMap.put(id, new Safety(nameEditText
						.getText().toString(), involvedEditText.getText()
						.toString(), correctedEditText.getText().toString(),
						AppConstants.jobsArrayList.get(0).getJobId()));
				Intent intent = new Intent();
				// Returns result code 4 with an empty intent to the activity that started this
				// one.
				setResult(4, intent);
				finish();
			}
			break;
		case R.id.common_header_menu:
			Log.e("", "slider button click");
			toggleRightDrawer(this);
			break;
		}
	}

	/**
	 * Every field must be non-empty after trimming. Otherwise a single alert is shown and false is
	 * returned.
	 */
	private boolean checkValidation() {
		boolean value = false;
		if (nameEditText.getText().toString().trim().length() > 0
				&& involvedEditText.getText().toString().trim().length() > 0
				&& correctedEditText.getText().toString().trim().length() > 0) {

			value = true;
		} else {
			StaticConstants.getInstance(AddSafetyActivity.this).showAlert(
					this, "All fields are required");

		}
		return value;
	}

	/**
	 * Builds the four menu labels, makes a drawer whose right side shows common_menu, and finds
	 * the list inside it.
	 */
	public synchronized void intializemenu(Activity activity) {

		menulistdata = new String[] {
				activity.getResources().getString(
						R.string.common_menu_new_daily_text),
				activity.getResources().getString(
						R.string.common_menu_about_us_text),
				activity.getResources()
						.getString(R.string.common_menu_help_text),
				activity.getResources().getString(
						R.string.common_menu_profile_text) };

		slide_me = new SimpleSideDrawer(activity);
		slide_me.setRightBehindContentView(R.layout.common_menu);
		menuListView = (ListView) activity.findViewById(R.id.common_menu_list);

		menuListView.setAdapter(new CommonMenuListAdapter(activity,
				menulistdata));
	}

	/**
	 * The item listener is set again on each toggle; before the first toggle this class has
	 * attached no item handler.
	 */
	public void toggleRightDrawer(final Activity activity) {

		slide_me.toggleRightDrawer();
		menuitemclick(activity);

	}

	public void closetoggleRightDrawer() {
		this.slide_me.closeRightSide();
		Log.e("", "close click");
	}

	/**
	 * Positions 0 to 3 follow the label order: new daily dialog, about screen, help screen and
	 * profile dialog. Every click then closes the drawer.
	 */
	public void menuitemclick(final Activity activity) {

		menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if (position == 0)
					StaticConstants
							.getInstance(AddSafetyActivity.this)
							.ShowNewDailyDialog(
									activity,
									activity.getResources().getString(
											R.string.new_daily_dialog_text));

				if (position == 1) {
					menuIntent = new Intent(activity, AboutUsActivity.class);
					activity.startActivity(menuIntent);
				}
				if (position == 2) {
					menuIntent = new Intent(activity, HelpActivity.class);
					activity.startActivity(menuIntent);
				}
				if (position == 3) {
					StaticConstants
							.getInstance(AddSafetyActivity.this)
							.showProfileDialog(
									activity,
									activity.getResources().getString(
											R.string.profile_dialog_text),
									false);
				}
				if (position == 4)
					StaticConstants.getInstance(activity).showConfirmDialog(
							activity,
							activity.getResources().getString(
									R.string.quit_dialog_text));
				closetoggleRightDrawer();
			}
		});
	}

	/**
	 * The menu key toggles the drawer, and the event still goes to super.
	 */
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if (keycode == KeyEvent.KEYCODE_MENU) {
			toggleRightDrawer(this);
		}
		return super.onKeyDown(keycode, event);
	}
}
