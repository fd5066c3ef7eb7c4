/*
 * Lets the user edit or delete one saved inspection of the job held first in
 * AppConstants.jobsArrayList, picked by the "position" extra of the launching intent. onCreate
 * sets the layout and opens the DatabaseHelper. onResume binds the views, reloads that job's
 * inspections from the database and fills the form from the entry at that position. Saving writes
 * the form both to the database and to AppConstants.inspectionHashMap under the same inspection
 * id, then finishes with result code 2. Deleting removes that id from both stores after a
 * confirmation dialog. The shared menu drawer is set up in onStart and toggled from the header
 * button or the hardware menu key.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.constants.AppConstants;
import com.quateren.model.Inspection;
import com.quateren.service.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

	public class EditInspectionActivity  extends Activity implements View.OnClickListener {

	private TextView headerTextView, inspectiontypeTextView, inspectionperformedTextView, inspectionpassTextView, menuheadertext ;
	private EditText inspectiontypeEditText, inspectionperformedEditText ; 
	private RadioGroup inspectionpassRadioGroup ;
	private RadioButton inspectionpassYesRadioButton ;
	private RadioButton inspectionpassNoRadioButton ;
	private ImageButton sliderButton ;
	private Button deleteButton ;
	private Button saveButton ;
	/**
	 * Index into inspectionArrayList taken from the "position" extra; it must lie within the
	 * reloaded list, or every get(position) throws IndexOutOfBoundsException.
	 */
	int position ;
	private DatabaseHelper db;
	// database records
	private List<Inspection> inspectionArrayList = new ArrayList<Inspection>();
	/**
	 * Id of the inspection at position, kept so the delete dialog can use it without indexing the
	 * list again.
	 */
	int inspectionid ;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_inspections) ;	

		StaticConstants.getInstance(this).setOrientation(this) ;

		// One helper per activity instance, shared by the reload in onResume and by the save and
		// delete paths.
		db = new DatabaseHelper(this);

	}

	@Override
	protected void onStart() {
		super.onStart();
		StaticConstants.getInstance(this).intializemenu(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Views are looked up again on every resume, so the listener registrations below must come
		// after this call.
		prepareViewControls();
		saveButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);


		// The type is shown but locked, so a save writes back the loaded type unchanged and only
		// the performer and the pass result can differ.
		inspectiontypeEditText.setEnabled(false);
		deleteButton.setVisibility(View.VISIBLE);

		// Without extras nothing is loaded, and the list and fields keep whatever they held
		// before.
		if (getIntent().getExtras() != null) {
			position = getIntent().getExtras().getInt("position");
			Log.e("", ""+position);
			// Reloaded on each resume from the database. The job id comes from the first entry of
			// the shared job list, which must not be empty.
			inspectionArrayList = db.getAllInspections(AppConstants.jobsArrayList.get(0).getJobId());

			inspectiontypeEditText.setText(inspectionArrayList.get(position).getInspectionType());
			inspectionid = inspectionArrayList.get(position).getInspectionId();
			inspectionperformedEditText.setText(String.valueOf(inspectionArrayList.get(position).getInspectionPerformed()));

			// The stored pass text is compared to "Yes" ignoring case; null or any other text,
			// such as "No", checks the No button instead.
			if (inspectionArrayList.get(position).getInspectionPass() != null
					&& inspectionArrayList.get(position).getInspectionPass().toString().equalsIgnoreCase("Yes")) {
				inspectionpassYesRadioButton.setChecked(true) ;
				inspectionpassNoRadioButton.setChecked(false) ;
			}else {
				inspectionpassYesRadioButton.setChecked(false) ;
				inspectionpassNoRadioButton.setChecked(true) ;
			}

		}
	}


	// prepare view controls and set fonts and text values 
	private void prepareViewControls() {
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		inspectiontypeTextView = (TextView) findViewById(R.id.activity_add_inspections_inspection_type);
		inspectionperformedTextView = (TextView) findViewById(R.id.activity_add_inspections_performed_by);
		inspectionpassTextView= (TextView) findViewById(R.id.activity_add_inspections_inspection_pass);
		inspectiontypeEditText = (EditText) findViewById(R.id.activity_add_inspections_inspectionname); 
		inspectionperformedEditText = (EditText) findViewById(R.id.activity_add_inspections_inspection_performed) ;
		inspectionpassRadioGroup = (RadioGroup) findViewById(R.id.activity_add_inspections_inspectionpass);
		inspectionpassYesRadioButton = (RadioButton) findViewById(R.id.activity_add_inspections_inspectionpass_yes) ;
		inspectionpassNoRadioButton = (RadioButton) findViewById(R.id.activity_add_inspections_inspectionpass_no);
		deleteButton = (Button) findViewById(R.id.common_header_delete);
		saveButton = (Button) findViewById(R.id.activity_add_inspections_continue);
		sliderButton = (ImageButton) findViewById(R.id.common_header_menu) ;
		menuheadertext = (TextView) findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(this).getTypeFace()) ;

		headerTextView.setText("EDIT INSPECTIONS");
		headerTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		inspectiontypeTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		inspectionperformedTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		inspectionpassTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		inspectiontypeEditText.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		inspectionperformedEditText.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		inspectionpassYesRadioButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		inspectionpassNoRadioButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		saveButton.setText("SAVE");
		saveButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());

		// Initializing width of edittext equal to width of bitmap 
		BitmapDrawable bd=(BitmapDrawable) this.getResources().getDrawable(R.drawable.activity_newjob_input_normal);
		// The cast needs the drawable to be a BitmapDrawable. The width is the bitmap's pixel
		// width, so the field matches its background image.
		int width=bd.getBitmap().getWidth();
		inspectiontypeEditText.setWidth(width);

	}


	// button click events  
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.activity_add_inspections_continue:
			// Update Inspection
			if (checkValidation()) {
				// The pass value that gets saved is the label text of the checked button, which
				// onResume later compares to "Yes" ignoring case.
				switch (inspectionpassRadioGroup.getCheckedRadioButtonId()) {
				case R.id.activity_add_inspections_inspectionpass_yes:
					// The database row and the in-memory map get the same values under the same
					// inspection id. The map entry is a new Inspection object, not the one held in
					// the list.
					db.updateInspection(new Inspection(inspectiontypeEditText.getText().toString(),  inspectionperformedEditText.getText().toString(), inspectionpassYesRadioButton.getText().toString(),AppConstants.jobsArrayList.get(0).getJobId()), inspectionArrayList.get(position).getInspectionId());
					AppConstants.inspectionHashMap.put(inspectionArrayList.get(position).getInspectionId(), new Inspection(inspectiontypeEditText.getText().toString(),  inspectionperformedEditText.getText().toString(), inspectionpassYesRadioButton.getText().toString(),AppConstants.jobsArrayList.get(0).getJobId()));

					break;

				case R.id.activity_add_inspections_inspectionpass_no:

					db.updateInspection(new Inspection(inspectiontypeEditText.getText().toString(),  inspectionperformedEditText.getText().toString(), inspectionpassNoRadioButton.getText().toString(),AppConstants.jobsArrayList.get(0).getJobId()), inspectionArrayList.get(position).getInspectionId());
					AppConstants.inspectionHashMap.put(inspectionArrayList.get(position).getInspectionId(), new Inspection(inspectiontypeEditText.getText().toString(),  inspectionperformedEditText.getText().toString(), inspectionpassNoRadioButton.getText().toString(),AppConstants.jobsArrayList.get(0).getJobId()));
					
					break;

				// Validation already requires Yes or No to be checked, so this branch writes
				// nothing, yet the activity still finishes below.
				default:
					break;
				}


				Intent intent = new Intent();
				// Result code 2 goes back with an empty intent; the delete path finishes without
				// setting any result.
				setResult(2, intent);
				finish();


			}
			break;

			// Open slider menu
		case R.id.common_header_menu:
			Log.e("","slider button click") ;
			StaticConstants.getInstance(this).toggleRightDrawer(this) ;
			break ;

		case R.id.common_header_delete:
			// Nothing is removed here; deletion happens only when YES is pressed in the dialog.
			showDeleteAlert() ;
			break;


		}
	}


	// check validation 
	private boolean checkValidation(){
		
		// Starts true and is cleared only when a check fails.
		boolean ret = true ;
		// Both fields must hold text after trimming (a value of only spaces fails) and one pass
		// button must be checked. On failure the shared alert is shown and false is returned.
		if((inspectiontypeEditText.getText().toString().trim().length() > 0) && (inspectionperformedEditText.getText().toString().trim().length() > 0 ) && (inspectionpassYesRadioButton.isChecked() || inspectionpassNoRadioButton.isChecked())){
			
		}
		else {
			StaticConstants.getInstance(this).showAlert(this, "All fields are required") ;
			ret = false ;
		}
		return ret ;
	}


	private void showDeleteAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(EditInspectionActivity.this);
		builder.setTitle("Confirm");
		builder.setMessage("Are you sure you want to delete Inspection ?");

		builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				// delete the inspection from the database
				db.deleteInspectionbyEdit(inspectionid) ;
				// The map uses inspection ids as keys, as in the save path, so both copies drop
				// the same record.
				AppConstants.inspectionHashMap.remove(inspectionid);
				dialog.dismiss();
				// Closes the editor once the record is gone; no result code is set on this path.
				finish();

			}

		});

		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

		});

		AlertDialog alert = builder.create();

		alert.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// The menu key toggles the drawer, and the event still goes on to the default handling
		// below.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			StaticConstants.getInstance(this).toggleRightDrawer(this);
		}      

		return super.onKeyDown(keyCode, event);
	}



}
