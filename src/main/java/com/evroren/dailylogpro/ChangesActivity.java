/*
 * Yes/no screen: YES opens ChangesListActivity and NO moves on to AddPhotosActivity. The drawer
 * menu is set up in onStart through StaticConstants. It can be toggled from the header button or
 * the menu key. Views are looked up and styled in onResume, before their listeners are attached.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evroren.dailylogpro.utils.StaticConstants;

public class ChangesActivity extends Activity implements View.OnClickListener {

	private TextView headerTextView, headertextTextView;
	private Button yesButton, noButton;
	private TextView menuheadertext;
	private ImageButton sliderButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changes);
		StaticConstants.getInstance(this).setOrientation(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The drawer is set up again on every start by the shared StaticConstants helper, which
		// this screen also uses to toggle it.
		StaticConstants.getInstance(this).intializemenu(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Must run before the listener lines, because it assigns the three buttons.
		prepareViewControls();
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
	}

	private void prepareViewControls() {

		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		headertextTextView = (TextView) findViewById(R.id.activity_changes_header_textview);
		yesButton = (Button) findViewById(R.id.activity_changes_yes);
		noButton = (Button) findViewById(R.id.activity_changes_no);

		sliderButton = (ImageButton) findViewById(R.id.common_header_menu);
		menuheadertext = (TextView) findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		headerTextView.setText("CHANGES");
		headerTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		headertextTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		yesButton.setText("YES");
		yesButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		noButton.setText("NO");
		noButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Neither branch finishes this activity, so it stays on the back stack behind the screen
		// it opens.
		case R.id.activity_changes_yes:
			Intent changestolist = new Intent(this, ChangesListActivity.class);
			startActivity(changestolist);
			break;
		case R.id.activity_changes_no:
			Intent changestophotos = new Intent(this, AddPhotosActivity.class);
			startActivity(changestophotos);
			break;
		case R.id.common_header_menu:
			Log.e("", "slider button click");
			StaticConstants.getInstance(this).toggleRightDrawer(this);
			break;
		}
	}

	/**
	 * The menu key toggles the shared drawer, and the event is still passed to super.
	 */
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if (keycode == KeyEvent.KEYCODE_MENU) {
			StaticConstants.getInstance(this).toggleRightDrawer(this);
		}
		return super.onKeyDown(keycode, event);
	}
}
