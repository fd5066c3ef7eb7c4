/*
 * Holds app-wide UI helpers behind a lazily created singleton: loading the font asset, fixing
 * screen orientation, and showing the alert, new-daily, profile and quit dialogs. intializemenu
 * builds a right-side drawer and stores the drawer, list and labels in instance fields.
 * toggleRightDrawer then opens the drawer and wires list clicks through menuitemclick, so
 * intializemenu must run first on the same instance. Menu clicks open activities or the dialogs
 * here, then close the drawer. The new-daily dialog clears the shared AppConstants maps, and the
 * profile dialog reads and writes the display name and e-mail through Parse.getParse().
 */
package com.evroren.dailylogpro.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evroren.adapters.CommonMenuListAdapter;
import com.evroren.dailylogpro.AboutUsActivity;
import com.evroren.dailylogpro.HelpActivity;
import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.StartPageActivity;
import com.evroren.parse.Parse;
import com.quateren.constants.AppConstants;
import com.navdrawer.SimpleSideDrawer;

public class StaticConstants {
	private static StaticConstants instance = null;
	boolean running = false;
	private Context context;

	public StaticConstants(Activity activity) {
		// Keeping the application context, not the Activity, lets the singleton outlive the screen
		// that created it.
		this.context = activity.getApplicationContext();
	}

	/**
	 * Only the application context of the first call's Activity is stored, so no finished
	 * Activity is kept. Later arguments are ignored; getTypeFace reads assets through that context.
	 */
	public static StaticConstants getInstance(Activity context) {
		synchronized (StaticConstants.class) {

			if (instance == null) {

				instance = new StaticConstants(context);

			}
			return instance;
		}
	}

	public Typeface getTypeFace() {
		// Each call loads the font file from assets again; nothing is cached, so showProfileDialog
		// loads it three times.
		return Typeface.createFromAsset(context.getResources().getAssets(), "Fonts/NeoSansPro-Regular.ttf");

	}

	/**
	 * Devices flagged by the is_Tablet resource are locked to landscape and all others to
	 * portrait.
	 */
	public void setOrientation(Activity activity) {
		// Check whether its Tablet or Not
		if (activity.getResources().getBoolean(R.bool.is_Tablet)) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	// used to show Alert Dialog
	public void showAlert(Context context, String msg) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setMessage(msg);
		alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alertDialog.show();
	}

	// used to show new daily dialog
	public void ShowNewDailyDialog(final Context context, String msg) {
		// The message goes in a custom TextView rather than setMessage so it can use the app font,
		// larger text and centering.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		LinearLayout linearlayout = new LinearLayout(context);
		linearlayout.setOrientation(LinearLayout.VERTICAL);
		TextView textmsgTextView = new TextView(context);
		textmsgTextView.setText(msg);
		textmsgTextView.setTextSize(21);
		textmsgTextView.setGravity(Gravity.CENTER);
		textmsgTextView.setTypeface(getTypeFace());
		textmsgTextView.setPadding(5, 5, 5, 5);
		linearlayout.addView(textmsgTextView);
		alertDialog.setView(linearlayout);
		alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// clear the entered data and navigate to the start page
				AppConstants.contractorHashMap.clear();
				AppConstants.inspectionHashMap.clear();
				AppConstants.safetyHashMap.clear();
				AppConstants.eventsHashMap.clear();
				AppConstants.deliveriesHashMap.clear();
				AppConstants.changesHashMap.clear();
				dialog.dismiss();
				Intent newdailytostartPage = new Intent(context, StartPageActivity.class);
				context.startActivity(newdailytostartPage);
				((Activity) context).finish();
			}
		});
		alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alertDialog.show();
	}

	// to show a profile Dialog
	public void showProfileDialog(final Activity activity, String msg, boolean addrecord) {
		/** Create an alert dialog to show input dialog */
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		/** Setting up layout for custom dialog */
		LinearLayout linearlayout = new LinearLayout(activity);
		linearlayout.setOrientation(LinearLayout.VERTICAL);
		final EditText username = new EditText(activity);
		final EditText emailaddress = new EditText(activity);
		TextView title = new TextView(activity);
		title.setText(msg);
		title.setTextSize(21);
		title.setGravity(Gravity.CENTER);
		title.setTypeface(getTypeFace());
		title.setPadding(5, 5, 5, 5);
		username.setTypeface(getTypeFace());
		username.setHint("Display Name");
		// Fields are prefilled from the stored profile; the e-mail is set only when one exists, so
		// a missing address leaves the hint visible.
		username.setText(Parse.getParse().getDisplayname());
		emailaddress.setTypeface(getTypeFace());
		emailaddress.setHint("Email Address");
		if (Parse.getParse().getEmailAddress() != null) {
			emailaddress.setText(Parse.getParse().getEmailAddress());
		}
		linearlayout.addView(username);
		linearlayout.addView(emailaddress);
		alert.setView(linearlayout);
		alert.setCustomTitle(title);
		alert.setPositiveButton("Skip", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});
		// Save sits on the negative button, so the e-mail watcher below enables and disables
		// BUTTON_NEGATIVE.
		alert.setNegativeButton("Save", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				/** Getting the value from emailaddress */
				String emailaddressString = emailaddress.getText().toString();
				// Validate the entered e-mail address
				if (EmailValidator.getEmailValidator().validateEmail(emailaddressString)) {
					Parse.getParse().setDisplayname(username.getText().toString());
					Parse.getParse().setEmailAddress(emailaddressString);
					Parse.getParse().updateParseRecords(activity);
					dialog.dismiss();
				} else {
					Toast.makeText(activity, "Email is Invalid", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// The dialog is shown only inside the branch below, that is, only when no e-mail address
		// is stored yet.
		final AlertDialog dialog = alert.create();

		if (Parse.getParse().getEmailAddress() == null) {
			/** Save stays disabled until a valid e-mail address is entered */
			dialog.show();
			// The dialog is shown before getButton is called, because AlertDialog creates its
			// buttons when it is shown.
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
			emailaddress.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Every edit re-runs validation; for example, typing "a@" leaves Save disabled
					// until the text validates, and clearing the field disables it again.
					if (s.toString().trim().length() > 0
							&& EmailValidator.getEmailValidator().validateEmail(s.toString()))
						dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(true);

					else
						dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});
		}
	}

	/**
	 * These fields hold the drawer state for this instance and are filled only by intializemenu;
	 * the toggle, close and click methods use them.
	 */
	private SimpleSideDrawer slide_me;
	private ListView menuListView;
	private TextView menuheadertext;
	private Intent menuIntent;
	private String[] menulistdata;

	// used to intialize simple side drawer
	public synchronized void intializemenu(Activity context) {
		// Each call builds a new drawer on the given Activity, replacing any earlier one held by
		// this instance.
		slide_me = new SimpleSideDrawer(context);

		// The order of these labels matches the click positions in menuitemclick: 0 new daily, 1
		// about, 2 help, 3 profile.
		menulistdata = new String[] { context.getResources().getString(R.string.common_menu_new_daily_text),
				context.getResources().getString(R.string.common_menu_about_us_text),
				context.getResources().getString(R.string.common_menu_help_text),
				context.getResources().getString(R.string.common_menu_profile_text) };

		slide_me.setRightBehindContentView(R.layout.common_menu);
		// The lookups come after setRightBehindContentView, so the common_menu layout is attached
		// before these IDs are searched.
		menuListView = (ListView) context.findViewById(R.id.common_menu_list);

		menuheadertext = (TextView) context.findViewById(R.id.common_menu_header);
		// The font comes from the singleton's stored application context, not from this Activity.
		menuheadertext.setTypeface(getInstance(context).getTypeFace());

		menuListView.setAdapter(new CommonMenuListAdapter(context, menulistdata));
	}

	// used to call right drawer

	public void toggleRightDrawer(Activity activity) {
		slide_me.toggleRightDrawer();
		// The click listener is set again on every toggle, replacing the old one so clicks use the
		// Activity passed most recently.
		menuitemclick(activity);
	}

	public void closetoggleRightDrawer() {
		slide_me.closeRightSide();
		Log.e("", "close click");
	}

	public void menuitemclick(final Activity activity) {

		menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The checks are separate ifs, not else-if, but positions are distinct so at most
				// one branch runs per click.
				if (position == 0) {

					ShowNewDailyDialog(activity, activity.getResources().getString(R.string.new_daily_dialog_text));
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

					showProfileDialog(activity, activity.getResources().getString(R.string.profile_dialog_text), false);
				}
				if (position == 4) {

					showConfirmDialog(activity, activity.getResources().getString(R.string.quit_dialog_text));
				}

				// The drawer closes after every click, including positions with no branch.
				closetoggleRightDrawer();
			}
		});
	}

	// show quit app dialog
	public void showConfirmDialog(final Activity context, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msg);
		builder.setTitle("Confirm");
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Sending the user to the home screen puts the app in the background; the current
				// Activity is not finished.
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

}
