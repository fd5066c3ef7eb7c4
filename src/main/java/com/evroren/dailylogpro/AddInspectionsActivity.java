/*
 * Collects an inspection's type, who performed it and a pass or fail choice, saves it to the
 * database for the current job, mirrors it into a shared map keyed by its database id, and returns
 * result code 3. onCreate sets the layout and orientation and creates the database helper, onStart
 * builds the right-side slide menu, and onResume looks up and styles the views and wires the save
 * and menu buttons. On save, validation runs first, then the database insert, then the map update,
 * which reads back the inserted row's id, so that order must be kept. The header menu button and
 * the hardware menu key toggle the drawer and attach its item handler.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evroren.adapters.CommonMenuListAdapter;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.constants.AppConstants;
import com.quateren.model.Inspection;
import com.quateren.service.DatabaseHelper;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.List;

public class AddInspectionsActivity extends Activity implements
		View.OnClickListener
{
	private TextView headerTextView;
	private TextView inspectiontypeTextView;
	private TextView inspectionperformedTextView;
	private TextView inspectionpassTextView;
	private EditText inspectiontypeEditText;
	private EditText inspectionperformedEditText;
	private RadioButton inspectionpassYesRadioButton;
	private RadioButton inspectionpassNoRadioButton;
	private RadioGroup inspectionpassRadioGroup;
	private Button saveButton;
	/**
	 * Created once in onCreate and used both to insert the inspection and to read back the job's
	 * inspections to get its id.
	 */
	private DatabaseHelper db;

	private String[] menulistdata;
	private ListView menuListView;
	private TextView menuheadertext;
	private SimpleSideDrawer slide_me;
	private Intent menuIntent;
	private ImageButton sliderButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_inspections);
		StaticConstants.getInstance(this).setOrientation(this);
		db = new DatabaseHelper(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Runs before onResume, so the drawer and its menu list are built before the view lookups
		// there.
		intializemenu(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		prepareViewControls();
		// Set after prepareViewControls, which assigns these button fields; they are null before
		// the first resume.
		saveButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
	}

	private void prepareViewControls()
	{
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		inspectiontypeTextView = (TextView) findViewById(R.id.activity_add_inspections_inspection_type);
		inspectionperformedTextView = (TextView) findViewById(R.id.activity_add_inspections_performed_by);
		inspectionpassTextView = (TextView) findViewById(R.id.activity_add_inspections_inspection_pass);
		inspectiontypeEditText = (EditText) findViewById(R.id.activity_add_inspections_inspectionname);
		inspectionperformedEditText = (EditText) findViewById(R.id.activity_add_inspections_inspection_performed);
		inspectionpassRadioGroup = (RadioGroup) findViewById(R.id.activity_add_inspections_inspectionpass);
		inspectionpassYesRadioButton = (RadioButton) findViewById(R.id.activity_add_inspections_inspectionpass_yes);
		inspectionpassNoRadioButton = (RadioButton) findViewById(R.id.activity_add_inspections_inspectionpass_no);
		saveButton = (Button) findViewById(R.id.activity_add_inspections_continue);
		sliderButton = (ImageButton) findViewById(R.id.common_header_menu);

		menuheadertext = (TextView) findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());

		headerTextView.setText("ADD INSPECTIONS");
		headerTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		inspectiontypeTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		inspectionperformedTextView.setTypeface(StaticConstants.getInstance(
				this).getTypeFace());
		inspectionpassTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		inspectiontypeEditText
				.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		inspectionperformedEditText
				.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		inspectionpassYesRadioButton
				.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		inspectionpassNoRadioButton
				.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		saveButton.setText("SAVE");
		saveButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		// Sets the inspection type field to the pixel width of the normal input background bitmap;
		// the cast needs that drawable to be a bitmap, and the performed-by field keeps its layout
		// width.
		BitmapDrawable bd = (BitmapDrawable) this.getResources().getDrawable(
				R.drawable.activity_newjob_input_normal);
		int width = bd.getBitmap().getWidth();
		inspectiontypeEditText.setWidth(width);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.activity_add_inspections_continue:

			// On failure checkValidation has already shown an alert, and nothing is saved or
			// finished.
			if (checkValidation())
			{
				// The pass value stored is the label text of the checked radio button, not a
				// boolean; validation has already required one of the two buttons to be checked.
				switch (inspectionpassRadioGroup.getCheckedRadioButtonId())
				{
				case R.id.activity_add_inspections_inspectionpass_yes:
					// The inspection is tied to the first entry of the shared jobs list, so that
					// list needs at least one job when saving.
					db.addInspection(new Inspection(inspectiontypeEditText
							.getText().toString(), inspectionperformedEditText
							.getText().toString(),inspectionpassYesRadioButton
							.getText().toString(), AppConstants.jobsArrayList
							.get(0).getJobId()));
					break;
				case R.id.activity_add_inspections_inspectionpass_no:
					db.addInspection(new Inspection(inspectiontypeEditText
							.getText().toString(), inspectionperformedEditText
							.getText().toString(),inspectionpassNoRadioButton
							.getText().toString(), AppConstants.jobsArrayList
							.get(0).getJobId()));
					break;
				default:
					break;
				}
				// Must follow the insert above, because it reads back the job's inspections to
				// find the id the database gave the new row.
				createfileforpdf();
				Intent intent = new Intent();
				// Result code 3 with an empty intent signals an added inspection; the data lives
				// in the database and the shared map, not the intent.
				setResult(3, intent);
				finish();
			}
			break;
		case R.id.common_header_menu:
			Log.e("", "slider button click");
			toggleRightDrawer(this);
			break;

		default:
			break;
		}
	}

	/**
	 * Mirrors the inspection just saved into the shared inspection map, keyed by its database id.
	 * It takes the last inspection returned for the job, relying on the newest row coming last in
	 * that list: if ids 4, 7 and 9 come back, the entry is stored under 9. The map value is built
	 * from the current field text and the checked button's label, without the job id.
	 */
	private void createfileforpdf()
	{
		// The empty list created here is replaced at once by the query result.
		List<Inspection> inspectiontempArrayList = new ArrayList<Inspection>();
		inspectiontempArrayList = db
				.getAllInspections(AppConstants.jobsArrayList
						.get(0).getJobId());
		// Uses the same branch as onClick, so the map value carries the same pass label as the
		// database row.
		switch (inspectionpassRadioGroup
				.getCheckedRadioButtonId())
		{
		case R.id.activity_add_inspections_inspectionpass_yes:
			AppConstants.inspectionHashMap.put(inspectiontempArrayList.get(inspectiontempArrayList.size()-1).getInspectionId(),
					new Inspection(inspectiontypeEditText
							.getText().toString(), inspectionperformedEditText
							.getText().toString(),inspectionpassYesRadioButton
							.getText().toString()));
			break;

		case R.id.activity_add_inspections_inspectionpass_no:
			AppConstants.inspectionHashMap.put(inspectiontempArrayList.get(inspectiontempArrayList.size()-1).getInspectionId(),
					new Inspection(inspectiontypeEditText
							.getText().toString(), inspectionperformedEditText
							.getText().toString(),inspectionpassNoRadioButton
							.getText().toString()));
			break;
		default:
			break;
		}
	}

	/**
	 * True only when both text fields hold text other than whitespace and one of the radio buttons
	 * is checked; otherwise it shows an alert and returns false, so a filled form with no pass
	 * choice still fails.
	 */
	private boolean checkValidation()
	{
		boolean flag = false;
		if (inspectiontypeEditText.getText().toString().trim().length() > 0
				&& inspectionperformedEditText.getText().toString().trim()
						.length() > 0
				&& (inspectionpassYesRadioButton.isChecked() || inspectionpassNoRadioButton
						.isChecked()))
		{
			flag = true;
		}
		else
		{
			StaticConstants.getInstance(this).showAlert(this,
					"All fields are required");
		}
		return flag;
	}

	public synchronized void intializemenu(Activity activity)
	{
		menulistdata = new String[] {
				activity.getResources().getString(
						R.string.common_menu_new_daily_text),
				activity.getResources().getString(
						R.string.common_menu_about_us_text),
				activity.getResources()
						.getString(R.string.common_menu_help_text),
				activity.getResources().getString(
						R.string.common_menu_profile_text)};
		// A new drawer is built on each onStart with the shared menu layout behind its right side,
		// and the menu list is looked up only after this layout is attached.
		slide_me = new SimpleSideDrawer(activity);
		slide_me.setRightBehindContentView(R.layout.common_menu);
		menuListView = (ListView) activity.findViewById(R.id.common_menu_list);
		menuListView.setAdapter(new CommonMenuListAdapter(activity,
				menulistdata));
	}

	public void toggleRightDrawer(Activity activity)
	{
		// Re-registers the item listener on every toggle, replacing the previous one, so menu taps
		// are handled once the drawer has been toggled through here.
		slide_me.toggleRightDrawer();
		menuitemclick(activity);
	}

	public void closetoggleRightDrawer()
	{
		slide_me.closeRightSide();
		Log.e("", "close click");
	}

	public void menuitemclick(final Activity activity)
	{
		menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3)
			{
				// Positions follow the order of menulistdata: 0 opens the new daily dialog, 1 the
				// about screen, 2 the help screen, 3 the profile dialog opened with false.
				if (position == 0)
				{
					StaticConstants.getInstance(AddInspectionsActivity.this)
							.ShowNewDailyDialog(
									activity,
									activity.getResources().getString(
											R.string.new_daily_dialog_text));
				}
				if (position == 1)
				{
					menuIntent = new Intent(activity, AboutUsActivity.class);
					activity.startActivity(menuIntent);
				}
				if (position == 2)
				{
					menuIntent = new Intent(activity, HelpActivity.class);
					activity.startActivity(menuIntent);
				}
				if (position == 3)
				{
					StaticConstants.getInstance(AddInspectionsActivity.this)
							.showProfileDialog(
									activity,
									activity.getResources().getString(
											R.string.profile_dialog_text),false);
				}
				if (position == 4)
				{
					StaticConstants.getInstance(activity).showConfirmDialog(
							activity,
							activity.getResources().getString(
									R.string.quit_dialog_text));
				}
				// Reached for every tap, so the drawer closes after any choice, including ones
				// that start another screen.
				closetoggleRightDrawer();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event)
	{
		if (keycode == KeyEvent.KEYCODE_MENU)
		{
			// Toggles the drawer on the menu key, then still passes the event to the superclass.
			toggleRightDrawer(this);
		}
		return super.onKeyDown(keycode, event);
	}

}
