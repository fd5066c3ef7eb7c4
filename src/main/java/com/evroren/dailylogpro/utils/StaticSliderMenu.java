/*
 * Offers a second singleton that drives a right-side drawer menu, with its own static drawer
 * shared between getInstanceslider and intializemenu. intializemenu fills the drawer's list.
 * toggleRightDrawer opens it and sets the click handler, so intializemenu must run first. The
 * new-daily and profile dialogs are delegated to the StaticConstants singleton.
 */
package com.evroren.dailylogpro.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evroren.adapters.CommonMenuListAdapter;
import com.evroren.dailylogpro.AboutUsActivity;
import com.evroren.dailylogpro.HelpActivity;
import com.evroren.dailylogpro.R;
import com.navdrawer.SimpleSideDrawer;

public class StaticSliderMenu {
	/**
	 * Static, so the drawer is shared across every caller; the instance methods and
	 * getInstanceslider read and replace the same one.
	 */
	private static SimpleSideDrawer slide_me;
	private static StaticSliderMenu instance = null;

	public Activity activity;

	public StaticSliderMenu(Activity activity) {
		// The first Activity passed to getInstance is kept for the life of the singleton; later
		// arguments are ignored.
		this.activity = activity;
	}

	public static StaticSliderMenu getInstance(Activity context) {

		synchronized (StaticSliderMenu.class) {

			if (instance == null) {

				instance = new StaticSliderMenu(context);

			}
			return instance;
		}
	}

	public static SimpleSideDrawer getInstanceslider(Activity context) {

		synchronized (StaticSliderMenu.class) {

			if (slide_me == null) {

				// A drawer is created here only when none exists, but intializemenu always
				// replaces it, so this returns whichever drawer was made last.
				slide_me = new SimpleSideDrawer(context);

			}
			return slide_me;
		}
	}

	private ListView menuListView;
	private Intent menuIntent;
	private String[] menulistdata;

	// used to intialize simple side drawer
	public synchronized void intializemenu(Activity activity) {
		menulistdata = new String[] { activity.getResources().getString(R.string.common_menu_new_daily_text),
				activity.getResources().getString(R.string.common_menu_about_us_text),
				activity.getResources().getString(R.string.common_menu_help_text),
				activity.getResources().getString(R.string.common_menu_profile_text) };

		slide_me = new SimpleSideDrawer(activity);

		slide_me.setRightBehindContentView(R.layout.common_menu);
		menuListView = (ListView) activity.findViewById(R.id.common_menu_list);

		menuListView.setAdapter(new CommonMenuListAdapter(activity, menulistdata));
	}

	// used to call right drawer

	public void toggleRightDrawer(Activity activity) {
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
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only positions 0 through 3 are handled; any other position just closes the
				// drawer.
				if (position == 0) {

					// The dialogs come from the StaticConstants singleton, while the Activity
					// passed in hosts them.
					StaticConstants.getInstance(activity).ShowNewDailyDialog(activity,
							activity.getResources().getString(R.string.new_daily_dialog_text));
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

					StaticConstants.getInstance(activity).showProfileDialog(activity,
							activity.getResources().getString(R.string.profile_dialog_text), false);
				}

				closetoggleRightDrawer();
			}
		});
	}
}
