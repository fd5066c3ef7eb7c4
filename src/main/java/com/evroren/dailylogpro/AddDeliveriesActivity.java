/*
 * Lets the user enter a delivery name and work description, stores them as a Deliveries entry in a
 * shared map for the current job, and returns to the caller with result code 5. The lifecycle
 * splits the setup: onCreate sets the layout and orientation, onStart builds the right-side slide
 * menu, and onResume looks up the views, applies the shared typeface and wires the save and menu
 * buttons to onClick. The header menu button and the hardware menu key both toggle the drawer, and
 * each toggle also attaches the handler that routes menu item taps.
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
import com.quateren.model.Deliveries;
import com.navdrawer.SimpleSideDrawer;

public class AddDeliveriesActivity extends Activity implements
		View.OnClickListener
{
	private TextView headerTextView;
	private TextView headertextTextView;
	private TextView nameTextView;
	private TextView workTextView;
	private EditText nameEditText;
	private EditText workdescriptionEditText;
	private Button saveButton;
	/**
	 * Key counter for the shared deliveries map. Being static, it outlives each instance in the
	 * same process and is never reset here: the first save stores key 1, and a later save from a
	 * new instance of this screen stores key 2.
	 */
	private static int id = 0;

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
		setContentView(R.layout.activity_add_deliveries);
		StaticConstants.getInstance(this).setOrientation(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Runs before onResume, so the drawer and its menu list are built before the view lookups
		// and listener wiring there.
		intializemenu(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		prepareViewControls();
		// Listeners are set after prepareViewControls because that call assigns the button fields,
		// which are still null before the first resume.
		saveButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
	}

	private void prepareViewControls()
	{
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		headertextTextView = (TextView) findViewById(R.id.activity_add_deliveries_header_textview);
		nameTextView = (TextView) findViewById(R.id.activity_add_deliveries_name);
		workTextView = (TextView) findViewById(R.id.activity_add_deliveries_work);
		nameEditText = (EditText) findViewById(R.id.activity_add_deliveries_deliveryname);
		workdescriptionEditText = (EditText) findViewById(R.id.activity_add_deliveries_workdescription);
		saveButton = (Button) findViewById(R.id.activity_add_deliveries_continue);
		sliderButton = (ImageButton) findViewById(R.id.common_header_menu);

		menuheadertext = (TextView) findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());

		headerTextView.setText("ADD DELIVERIES");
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
		workdescriptionEditText
				.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		saveButton.setText("SAVE");
		saveButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		// Sizes the name field to the pixel width of the normal input background bitmap; the cast
		// needs that drawable resource to be a bitmap, and only the name field gets this width.
		BitmapDrawable bd = (BitmapDrawable) this.getResources().getDrawable(
				R.drawable.activity_newjob_input_normal);
		int width = bd.getBitmap().getWidth();
		nameEditText.setWidth(width);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.activity_add_deliveries_continue:

			// When validation fails nothing is stored and the screen stays open; checkValidation
			// has already shown the alert.
			if (checkValidation())
			{
				// Incremented before use, so keys start at 1 and the counter always equals the
				// last key stored.
				id = id + 1;
				// Links the delivery to the first entry of the shared jobs list, so that list
				// needs at least one job when saving.
				AppConstants.deliveriesHashMap.put(
						id,
						new Deliveries(nameEditText.getText().toString(),
								workdescriptionEditText.getText().toString(),AppConstants.jobsArrayList.get(0)
										.getJobId()));
				Intent intent = new Intent();
				// Result code 5 with an empty intent tells the caller a delivery was added; the
				// data itself travels through the shared map, not the intent.
				setResult(5, intent);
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
	 * Returns true only when both fields hold text other than whitespace, so a name of three
	 * spaces fails; otherwise it shows an alert and returns false.
	 */
	private boolean checkValidation()
	{
		boolean flag = false;
		if (nameEditText.getText().toString().trim().length() > 0
				&& workdescriptionEditText.getText().toString().trim().length() > 0)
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
		// A new drawer is created on every onStart with the shared menu layout behind its right
		// side, and the menu list is looked up only after this layout is attached.
		slide_me = new SimpleSideDrawer(activity);
		slide_me.setRightBehindContentView(R.layout.common_menu);
		menuListView = (ListView) activity.findViewById(R.id.common_menu_list);
		menuListView.setAdapter(new CommonMenuListAdapter(activity,
				menulistdata));
	}

	public void toggleRightDrawer(Activity activity)
	{
		// Each toggle also re-registers the item listener, replacing the previous one, so menu
		// taps are handled once the drawer has been toggled through here.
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
				// about screen, 2 the help screen, 3 the profile dialog.
				if (position == 0)
				{
					StaticConstants.getInstance(AddDeliveriesActivity.this)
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
					StaticConstants.getInstance(AddDeliveriesActivity.this)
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
				// Reached for every tap, whatever the position, so the drawer closes after each
				// choice.
				closetoggleRightDrawer();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event)
	{
		if (keycode == KeyEvent.KEYCODE_MENU)
		{
			// The menu key opens or closes the drawer, but the event is still passed to the
			// superclass afterwards.
			toggleRightDrawer(this);
		}
		return super.onKeyDown(keycode, event);
	}

}
