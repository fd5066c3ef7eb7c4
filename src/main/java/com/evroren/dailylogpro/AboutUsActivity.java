/*
 * Shows the About Us screen in the shared typeface, with a link that opens the website named in a
 * string resource and the shared right-side menu from StaticConstants. The drawer is built in
 * onStart, and views are looked up and listeners attached in onResume. The header menu button and
 * the hardware menu key then toggle that drawer.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evroren.dailylogpro.utils.StaticConstants;

/*
 * About Us Activity: To show About Us details
 *
 */
public class AboutUsActivity extends Activity implements View.OnClickListener {
	private TextView visitwebsiteTextView, aboutusTextView, headerTextView,
			menuheaderTextView;
	private ImageButton sliderButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);
		StaticConstants.getInstance(this).setOrientation(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Built on every start, so the drawer is attached to this activity before onResume wires
		// up the button that toggles it.
		StaticConstants.getInstance(this).intializemenu(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume and looks the views up again; it must come before the listeners
		// below, which would otherwise be set on null fields.
		prepareViewControls();
		visitwebsiteTextView.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
	}

	/*
	 * prepareViewControls() method to prepare all controls
	 */
	private void prepareViewControls() {
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		sliderButton = (ImageButton) findViewById(R.id.common_header_menu);

		menuheaderTextView = (TextView) findViewById(R.id.common_menu_header);

		visitwebsiteTextView = (TextView) findViewById(R.id.activity_about_us_link);
		aboutusTextView = (TextView) findViewById(R.id.activity_about_us_text);
		headerTextView.setText("ABOUT US");

		// setting typeface
		menuheaderTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		headerTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		aboutusTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		visitwebsiteTextView.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
	}

	/*
	 * click events for visit Website button and menu button
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_about_us_link:
			// The address comes from the website_url string resource, and ACTION_VIEW lets
			// whichever app handles that URI open it.
			Uri uriUrl = Uri.parse(getResources().getString(
					R.string.website_url));
			// Open Website on Browser
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
			startActivity(launchBrowser);
			break;
		case R.id.common_header_menu:
			// when user click on Top menu button
			Log.e("", "slider button click");
			StaticConstants.getInstance(AboutUsActivity.this)
					.toggleRightDrawer(AboutUsActivity.this);
			break;

		}
	}

	/*
	 * On Key Down method to open menu using menu/option
	 * button
	 */

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if (keycode == KeyEvent.KEYCODE_MENU) {
			StaticConstants.getInstance(this).toggleRightDrawer(
					AboutUsActivity.this);
		}
		// After the drawer is toggled, the menu key is still passed on to the default handling.
		return super.onKeyDown(keycode, event);
	}
}
