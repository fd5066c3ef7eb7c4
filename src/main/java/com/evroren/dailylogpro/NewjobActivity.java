/*
 * Collects a job's project, client, address, city, state and zip, either typed in for a new job or
 * filled read-only from a stored job picked in SpinnerPicker. The static fields add and position
 * carry the chosen mode and picked index: onActivityResult sets them, and onClick and
 * createfileforpdf read them. Continue checks that all six fields are non-blank and checks trial
 * expiry. It then stores the job if it is new, opens TemperatureActivity, and writes the job as
 * the sole entry of AppConstants.jobsArrayList, with its details in AppConstants.pdfHashMap, for
 * later screens. onStart rebuilds the shared menu and, when the Dropbox session is authenticated
 * and no name fetch has begun, fetches the account name in the background.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evroren.asyncTask.CustomProgressDialog;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.evroren.dropboxapi.DropBoxListener;
import com.evroren.parse.Parse;
import com.quateren.constants.AppConstants;
import com.quateren.model.Job;
import com.quateren.service.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * This activity enables to fill the Job info in its EditText views. After
 * filling those the data will be stored in AppConstants like
 * Project Name, Client Name, Address, City, State and Zip.
 * 
 */
public class NewjobActivity extends Activity implements View.OnClickListener {
	private TextView headerTextView, headertextTextView, jobsTextView;
	private EditText projectnameEditText;
	private EditText clientnameEditText;
	private EditText addressEditText;
	private EditText cityEditText;
	private EditText stateEditText;
	private EditText zipEditText;
	private Button continueButton;
	private ImageButton sliderButton;
	/**
	 * Static, so the picked spinner position and the new-or-existing mode survive this activity
	 * being recreated. add is true, meaning a new job, whenever the screen is opened afresh.
	 */
	private static int position;
	private static boolean add = true;
	private TextView menuheadertext;
	private DatabaseHelper db;
	/**
	 * Jobs loaded in onResume. Spinner position p above 0 maps to index p - 1, because position 0
	 * is the "New Job" entry.
	 */
	private List<Job> arrayList = new ArrayList<Job>();

	public static int count = 0;

	RelativeLayout header;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticConstants.getInstance(NewjobActivity.this).setOrientation(this);
		setContentView(R.layout.activity_newjob);
		if (savedInstanceState == null) {
			add = true;
		}
		db = new DatabaseHelper(this);
		// Trial expiry is checked only when an expiration date is set and istrial equals "Yes",
		// ignoring case.
		if (AppConstants.expirationDate != null
				&& AppConstants.istrial != null
				&& AppConstants.istrial.equalsIgnoreCase("Yes")) {
			Log.d("Startpage", "onresume");

			Parse.getParse().differenceinDays();
			Parse.getParse().checkExpiration(this);

		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The shared side menu is rebuilt on every start.
		StaticConstants.getInstance(this).intializemenu(this);
		// The name is fetched only while dropboxcount is false. The flag is set as the fetch
		// starts, so an onStart that runs while it is still running starts no other one.
		if (DropBoxListener.getInstance(this).mApi.getSession()
				.authenticationSuccessful()
				&& DropBoxListener.dropboxcount == false) {
			new getAuthenticateName().execute();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Parse's global context is pointed at this activity on each resume.
		Parse.getParse().setGlobalcontext(NewjobActivity.this);

		// Views are looked up and given fonts again on every resume, before the listeners are
		// attached to them.
		prepareViewControls();
		continueButton.setOnClickListener(this);
		jobsTextView.setOnClickListener(this);
		sliderButton.setOnClickListener(this);

		Log.e("", "on resume");
		// In new-job mode the fields are cleared on each resume, so coming back shows a blank
		// form. In existing-job mode the filled, disabled fields are left as they are.
		if (add) {
			jobsTextView.setText("New Job");
			projectnameEditText.setText("");
			clientnameEditText.setText("");
			addressEditText.setText("");
			cityEditText.setText("");
			stateEditText.setText("");
			zipEditText.setText("");
		}

		// The list is reloaded on each resume, so a job added before leaving appears here, at the
		// index that spinner position minus one will use.
		arrayList = db.getAllJobs();

	}

	public void opendialog() {
		Intent in = new Intent(NewjobActivity.this, SpinnerPicker.class);
		// onActivityResult dispatches on the result code, not on this request code 1.
		startActivityForResult(in, 1);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_out);
	}

	private void prepareViewControls() {
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		sliderButton = (ImageButton) findViewById(R.id.common_header_menu);
		header = (RelativeLayout) findViewById(R.id.relativelayout);
		headertextTextView = (TextView) findViewById(R.id.activity_newjob_header_textview);
		jobsTextView = (TextView) findViewById(R.id.activity_newjob_selectproject);
		projectnameEditText = (EditText) findViewById(R.id.activity_newjob_projectname);
		clientnameEditText = (EditText) findViewById(R.id.activity_newjob_clientname);
		addressEditText = (EditText) findViewById(R.id.activity_newjob_address);
		cityEditText = (EditText) findViewById(R.id.activity_newjob_city);
		stateEditText = (EditText) findViewById(R.id.activity_newjob_state);
		zipEditText = (EditText) findViewById(R.id.activity_newjob_zip);
		continueButton = (Button) findViewById(R.id.activity_newjob_continue);
		menuheadertext = (TextView) findViewById(R.id.common_menu_header);

		headerTextView.setText("JOB");
		continueButton.setText("CONTINUE");
		headerTextView.setTypeface(StaticConstants.getInstance(
				NewjobActivity.this).getTypeFace());
		headertextTextView.setTypeface(StaticConstants.getInstance(
				NewjobActivity.this).getTypeFace());
		jobsTextView.setTypeface(StaticConstants.getInstance(
				NewjobActivity.this).getTypeFace());
		projectnameEditText.setTypeface(StaticConstants.getInstance(
				NewjobActivity.this).getTypeFace());
		clientnameEditText.setTypeface(StaticConstants.getInstance(
				NewjobActivity.this).getTypeFace());
		addressEditText.setTypeface(StaticConstants.getInstance(
				NewjobActivity.this).getTypeFace());
		cityEditText.setTypeface(StaticConstants.getInstance(
				NewjobActivity.this).getTypeFace());
		stateEditText.setTypeface(StaticConstants.getInstance(
				NewjobActivity.this).getTypeFace());
		zipEditText.setTypeface(StaticConstants.getInstance(
				NewjobActivity.this).getTypeFace());
		continueButton.setTypeface(StaticConstants.getInstance(
				NewjobActivity.this).getTypeFace());
		menuheadertext.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());

		// The cast requires this drawable to be a bitmap. The selector's width is set to the pixel
		// width of the input background image.
		BitmapDrawable bd = (BitmapDrawable) this.getResources().getDrawable(
				R.drawable.activity_newjob__input_normal);
		int width = bd.getBitmap().getWidth();

		jobsTextView.setWidth(width);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_newjob_selectproject:
			opendialog();
			break;
		case R.id.activity_newjob_continue:
			if (checkValidation()) {
				// With an expiration date set and diffday at zero or below, isExpired is called
				// and nothing is saved or opened.
				if (AppConstants.expirationDate != null
						&& AppConstants.diffday <= 0) {
					Parse.getParse().isExpired(NewjobActivity.this);
				} else {
					// Only a new job is written to the database; a picked existing job is reused
					// as shown.
					if (NewjobActivity.add) {
						Job job = new Job(projectnameEditText.getText()
								.toString(), clientnameEditText.getText()
								.toString(), addressEditText.getText()
								.toString(), cityEditText.getText().toString(),
								stateEditText.getText().toString(), zipEditText
										.getText().toString());
						db.addJob(job);
					}
					Intent newtotemp = new Intent(NewjobActivity.this,
							TemperatureActivity.class);
					startActivity(newtotemp);
					// createfileforpdf reads the newest job's id from the database, so addJob
					// above must run before it.
					createfileforpdf();
				}
			}

			break;
		case R.id.common_header_menu:
			Log.e("", "slider button click");
			StaticConstants.getInstance(this).toggleRightDrawer(this);
			break;
		default:
			break;
		}
	}

	private boolean checkValidation() {
		boolean isValid = true;
		// Each field is trimmed first, so whitespace counts as empty. For example, a zip of "  "
		// trims to length 0 and brings up "All fields are required".
		if ((projectnameEditText.getText().toString().trim()).length() > 0
				&& (clientnameEditText.getText().toString().trim()).length() > 0
				&& (addressEditText.getText().toString().trim()).length() > 0
				&& (cityEditText.getText().toString().trim()).length() > 0
				&& (stateEditText.getText().toString().trim()).length() > 0
				&& (zipEditText.getText().toString().trim()).length() > 0) {

			isValid = true;
		} else {
			StaticConstants.getInstance(NewjobActivity.this).showAlert(
					NewjobActivity.this, "All fields are required");
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Handles the item picked in the spinner screen. Position zero means a
	 * new job: the fields are cleared and made editable. Any other position
	 * fills the fields from the stored job at that position and locks them.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 is handled; any other result, such as a cancel, is ignored without
		// reading data.
		switch (resultCode) {
		case 1:
			String selecteditem = data.getStringExtra("ListItem").toString();
			int position = data.getIntExtra("ListPosition", 0);
			// Stored in the static so createfileforpdf can find the same job again after the list
			// is reloaded.
			NewjobActivity.position = position;
			if (position == 0) {
				jobsTextView.setText("New Job");
				projectnameEditText.setText("");
				clientnameEditText.setText("");
				addressEditText.setText("");
				cityEditText.setText("");
				stateEditText.setText("");
				zipEditText.setText("");
				projectnameEditText.setEnabled(true);
				clientnameEditText.setEnabled(true);
				addressEditText.setEnabled(true);
				cityEditText.setEnabled(true);
				stateEditText.setEnabled(true);
				zipEditText.setEnabled(true);
				add = true;
			} else {
				jobsTextView.setText(selecteditem);
				// Picked position p reads index p - 1. For example, position 2 fills the form from
				// the second job loaded in onResume.
				projectnameEditText.setText(arrayList.get(position - 1)
						.getProjectName());
				clientnameEditText.setText(arrayList.get(position - 1)
						.getClientName());
				addressEditText.setText(arrayList.get(position - 1)
						.getJobLocation());
				cityEditText.setText(arrayList.get(position - 1).getJobCity());
				stateEditText
						.setText(arrayList.get(position - 1).getJobState());
				zipEditText.setText(arrayList.get(position - 1).getJobZip());
				projectnameEditText.setEnabled(false);
				clientnameEditText.setEnabled(false);
				addressEditText.setEnabled(false);
				cityEditText.setEnabled(false);
				stateEditText.setEnabled(false);
				zipEditText.setEnabled(false);
				add = false;
			}

			break;
		}

	}


	/**
	 * This method is used for storing the details into AppConstants which
	 * will be used for creating the pdf file
	 */
	private void createfileforpdf() {
		List<Job> jobtempArrayList = new ArrayList<Job>();
		jobtempArrayList = db.getAllJobs();

		if (NewjobActivity.add) {
			// For a new job the id comes from the last job that getAllJobs returns, relying on the
			// job just added by addJob being last.
			AppConstants.jobsArrayList.clear();
			AppConstants.jobsArrayList.add(new Job(jobtempArrayList.get(
					jobtempArrayList.size() - 1).getJobId(), projectnameEditText
					.getText().toString(),
					clientnameEditText.getText().toString(), addressEditText
							.getText().toString(), cityEditText.getText()
							.toString(), stateEditText.getText().toString(),
					zipEditText.getText().toString()));
		} else {
			// For a picked job the id is read at position - 1 of the freshly loaded list, the same
			// mapping used when the form was filled.
			AppConstants.jobsArrayList.clear();
			AppConstants.jobsArrayList.add(new Job(jobtempArrayList.get(
					position - 1).getJobId(), projectnameEditText.getText()
					.toString(), clientnameEditText.getText().toString(),
					addressEditText.getText().toString(), cityEditText.getText()
							.toString(),
					stateEditText.getText().toString(), zipEditText.getText()
							.toString()));
		}

		// job_name joins project, client and zip with underscores; the address entry joins
		// address, city, state and zip with commas and no spaces.
		AppConstants.pdfHashMap
				.put("job_name",
						projectnameEditText.getText().toString() + "_"
								+ clientnameEditText.getText().toString() + "_"
								+ zipEditText.getText().toString());
		AppConstants.pdfHashMap.put("project_name", projectnameEditText
				.getText().toString());
		AppConstants.pdfHashMap.put("client_name", clientnameEditText.getText()
				.toString());
		AppConstants.pdfHashMap.put("address", addressEditText.getText()
				.toString()
				+ ","
				+ cityEditText.getText().toString()
				+ ","
				+ stateEditText.getText().toString()
				+ "," + zipEditText.getText().toString());
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The helper is closed every time the activity stops.
		db.close();
	}



	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if (keycode == KeyEvent.KEYCODE_MENU) {
			StaticConstants.getInstance(this).toggleRightDrawer(this);
		}
		return super.onKeyDown(keycode, event);

	}

	/**
	 * Fetches the Dropbox account name in the background, then hands the
	 * progress dialog over to Parse.existedData.
	 */
	public class getAuthenticateName extends AsyncTask<String, String, String> {
		CustomProgressDialog mProgressDialog;

		/**
		 * onPreExecute() - Loading the ProgressDialog action
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			// The flag is set on the UI thread before the background work begins, so an onStart
			// during the fetch sees true and starts no second task.
			DropBoxListener.dropboxcount = true;
			// Showing progress dialog
			mProgressDialog = CustomProgressDialog.show(
					NewjobActivity.this, null,
					null, true, false);
			mProgressDialog.getWindow().setGravity(Gravity.CENTER);
		}

		@Override
		protected String doInBackground(String... arg) {
			// Runs off the UI thread. The task yields null, and the name itself is not passed on
			// from here.
			DropBoxListener.getInstance(NewjobActivity.this)
					.getAuthenticateName();
			return null;
		}

		@Override
		protected void onPostExecute(String str) {
			super.onPostExecute(str);
			// The progress dialog is not dismissed here; it is handed to Parse.existedData
			// together with this activity.
			Parse.getParse().existedData(NewjobActivity.this, mProgressDialog);
		}
	}

}
