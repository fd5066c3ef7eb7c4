/*
 * Edits one contractor of the current job, chosen by a list position passed in the intent. Its
 * name is shown read-only, while its employee count and work text can be edited and are saved to
 * both the DatabaseHelper and the shared AppConstants.contractorHashMap. onResume loads the job's
 * contractors from the database, takes the id at that position, and fills the editable fields from
 * the map entry with the same key. Saving needs a non-blank name and employee count and then
 * returns result code 2. The header delete button asks for confirmation before removing the
 * contractor from both stores, and the drawer menu goes through StaticConstants.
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
import android.widget.TextView;

import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.constants.AppConstants;
import com.quateren.model.Contractor;
import com.quateren.service.DatabaseHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditContractorsActivity extends Activity implements View.OnClickListener{

	private TextView headerTextView, nameTextView, employeesTextView, workTextView, menuheadertext;
	private EditText nameEditText, employeesEditText,  workEditText;
	private ImageButton sliderButton;
	private Button saveButton, deleteButton;
	private DatabaseHelper db;
	/**
	 * Filled in onResume from the database for the first job in AppConstants.jobsArrayList;
	 * position indexes into it.
	 */
	private List<Contractor>contractorsArrayList = new ArrayList<Contractor>();
	/**
	 * position comes from the "position" intent extra; contractorid is the id of the contractor at
	 * that position, used as the key for the database update, the delete and the map.
	 */
	int position,  contractorid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the add-contractor layout; onResume turns it into an edit screen by disabling the
		// name field and showing the delete button.
		setContentView(R.layout.activity_add_contractors);
		StaticConstants.getInstance(this).setOrientation(this);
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
		prepareViewControls();
		saveButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
		nameEditText.setEnabled(false);
		deleteButton.setVisibility(View.VISIBLE);
		// Fields are filled only when the launching intent carries extras.
		if(getIntent().getExtras() != null){
			position = getIntent().getExtras().getInt("position");
			contractorsArrayList = db.getAllContractors(AppConstants.jobsArrayList.get(0).getJobId());
			// Example: with position 2, the third contractor returned for the job supplies the
			// read-only name and the id later used to find its map entry.
			nameEditText.setText(contractorsArrayList.get(position).getContractorName());
			contractorid = contractorsArrayList.get(position).getContratorId();
			if(AppConstants.contractorHashMap.size() > 0){

				Iterator<Object> contractorIterator = AppConstants.contractorHashMap.keySet().iterator();
				
				// Linear scan over the map's keys for the one equal to contractorid; it stops at
				// the first match, and if no key matches, the editable fields keep whatever text
				// they already hold.
				while(contractorIterator.hasNext()) {
					int contractorkey = (Integer)contractorIterator.next();
					
					Contractor contractorValue = AppConstants.contractorHashMap.get(contractorkey);

					if(contractorkey == contractorid){
						employeesEditText.setText(contractorValue.getContractoremployeenum());
						// A null work value is shown as an empty field.
						if(contractorValue.getContractorWork() != null){
							workEditText.setText(contractorValue.getContractorWork());
						}
						else{
							workEditText.setText("");
						}
						break;
					}
				}
			}
			else{
				employeesEditText.setText("");
				workEditText.setText("");
			}
		}

	}

	private void prepareViewControls() {
		headerTextView =  (TextView)findViewById(R.id.common_header_textview);
		nameTextView =  (TextView)findViewById(R.id.activity_add_contractors_name);
		employeesTextView =  (TextView)findViewById(R.id.activity_add_contractors_employees);
		workTextView =  (TextView)findViewById(R.id.activity_add_contractors_work);
		nameEditText =  (EditText)findViewById(R.id.activity_add_contractors_contractorname);
		employeesEditText =  (EditText)findViewById(R.id.activity_add_contractors_employeesnum);
		workEditText =  (EditText)findViewById(R.id.activity_add_contractors_workdone);
		deleteButton  = (Button)findViewById(R.id.common_header_delete);
		saveButton  = (Button)findViewById(R.id.activity_add_contractors_continue);
		sliderButton = (ImageButton)findViewById(R.id.common_header_menu);
		menuheadertext = (TextView)findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(this).getTypeFace());

		headerTextView.setText("EDIT CONTRACTORS");

		headerTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		nameTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		employeesTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		workTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		nameEditText.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		employeesEditText.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		workEditText.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		saveButton.setText("SAVE");
		saveButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());

		// Sizes the name field to the pixel width of the input background bitmap; the cast assumes
		// that drawable resource is a bitmap.
		BitmapDrawable bd = (BitmapDrawable)this.getResources().getDrawable(R.drawable.activity_newjob_input_normal);
		int width=bd.getBitmap().getWidth();
		nameEditText.setWidth(width);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
		case R.id.activity_add_contractors_continue:
			if(checkValidation()){
				// When the work text is blank after trimming, the database row gets null for work,
				// while the map entry still receives the field's text as typed.
				if(workEditText.getText().toString().trim().length() > 0){

					// The database row and the map below are both keyed by the contractor's own id.
					db.updateContractor(
							new Contractor(nameEditText.getText().toString(),
									employeesEditText.getText().toString(), 
									workEditText.getText().toString(),AppConstants.jobsArrayList.get(0).getJobId()), contractorid);
					AppConstants.contractorHashMap.put(contractorsArrayList.get(position).getContratorId(), new Contractor(nameEditText.getText().toString(),
							employeesEditText.getText().toString(), workEditText.getText().toString(),AppConstants.jobsArrayList.get(0).getJobId()));
				}
				else{
					db.updateContractor(new Contractor(nameEditText.getText().toString(),
							employeesEditText.getText().toString(), 
							null,AppConstants.jobsArrayList.get(0).getJobId()), contractorid);
					AppConstants.contractorHashMap.put(contractorsArrayList.get(position).getContratorId(), new Contractor(nameEditText.getText().toString(),
							employeesEditText.getText().toString(), workEditText.getText().toString(),AppConstants.jobsArrayList.get(0).getJobId()));
				}

				Intent intent = new Intent();
				// Result code 2 with an empty intent goes back to the caller, and finish then
				// returns to it.
				setResult(2, intent);
				finish();
			}
			break;
		case R.id.common_header_menu:
			Log.e("", "slider button click");
			StaticConstants.getInstance(this).toggleRightDrawer(this);
			break;
		case R.id.common_header_delete:
			showDeleteAlert();
			break;
		}
	}

	/**
	 * Both fields count as filled only when non-blank after trimming, so an entry of "  " fails;
	 * on failure an alert is shown and returning false keeps the screen open.
	 */
	private boolean checkValidation(){
		boolean isValidated = true;

		if(nameEditText.getText().toString().trim().length() > 0 && employeesEditText.getText().toString().trim().length() > 0){
			isValidated = true;
		}
		else{
			StaticConstants.getInstance(this).showAlert(this, "Please enter Contractor name and number of employees on site.");
			isValidated = false;
		}
		return isValidated;
	}

	private void showDeleteAlert() {

		// The delete runs only from YES; NO just dismisses the dialog and leaves the screen as it
		// is.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Confirm");
		builder.setMessage("Are you sure you want to delete Contractor ?");
		builder.setPositiveButton("YES", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				// Deletes by the contractorid read in onResume, from the database and the report's
				// map, then finishes without setting a result.
				db.deleteContractorbyEdit(contractorid);
				AppConstants.contractorHashMap.remove(contractorid);
				dialog.dismiss();
				finish();
			}
		});

		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
	    if (keycode == KeyEvent.KEYCODE_MENU){
	    	// The menu key toggles the shared drawer, and the key is still passed on to the
	    	// superclass.
	    	StaticConstants.getInstance(this).toggleRightDrawer(this);
	    }
	    return super.onKeyDown(keycode, event);  
	}
}
