package com.evroren.inappbilling;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.vending.billing.util.SkuDetails;
import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.evroren.inappbilling.util.MainMenu;
import com.evroren.inappbilling.util.Product;
import com.evroren.parse.Parse;
import com.quateren.constants.AppConstants;

import java.util.ArrayList;

/**
 * This activity is displaying the inApp Billing activity to the user and make a subscription process of two subscriptions, 1 Month and 1 year.
 * 
 */
public class InAppBillingActivity extends InAppBaseActivity implements MainMenu, View.OnClickListener {
	private ImageButton sliderButton;
	private TextView headerTextView,menuheadertext;
	private Button continueButton;
	private RadioGroup subscriptiontypeRadioGroup;
	private RadioButton monthSubsRadioButton, yearSubsRadioButton;




	/**
	 * This method is the onCreate method of the {@code Activity}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/** Sets the screen orientation of the device **/
		StaticConstants.getInstance(this).setOrientation(this);
		
		setContentView(R.layout.activity_in_app_billing);
	}

	/**
	 * This method is used to initialize the side menu for the {@code Activity}
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// The side menu is built in onStart, before onResume looks up the header views.
		StaticConstants.getInstance(this).intializemenu(this);
	}

	/**
	 * This is the onResume method of the {@code Activity}
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Views are looked up and listeners attached on every resume. Both choices are cleared, so
		// returning from a purchase screen shows nothing selected.
		prepareViewControls();
		continueButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
		monthSubsRadioButton.setChecked(false);
		yearSubsRadioButton.setChecked(false);
	}

	/**
	 * This method is used to initialize the views
	 */
	private void prepareViewControls() {
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		subscriptiontypeRadioGroup = (RadioGroup) findViewById(R.id.activity_in_app_billing_inapp_type);
		monthSubsRadioButton = (RadioButton) findViewById(R.id.activity_in_app_billing_month_subs);
		yearSubsRadioButton = (RadioButton) findViewById(R.id.activity_in_app_billing_year_subs);
		continueButton = (Button) findViewById(R.id.activity_in_app_billing_continue);
		sliderButton = (ImageButton) findViewById(R.id.common_header_menu);
		menuheadertext=(TextView)findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(InAppBillingActivity.this).getTypeFace());
		headerTextView.setText("PURCHASE");
		headerTextView.setTypeface(StaticConstants.getInstance(InAppBillingActivity.this).getTypeFace());
		monthSubsRadioButton.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		yearSubsRadioButton.setTypeface(StaticConstants.getInstance(this)
				.getTypeFace());
		continueButton.setText("CONTINUE");
		continueButton.setTypeface(StaticConstants.getInstance(InAppBillingActivity.this).getTypeFace());
		// The drawable must be a bitmap or the cast fails; its pixel width sets the Continue
		// button's width.
		BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.activity_newjob_input_normal);
		int width = bd.getBitmap().getWidth();
		continueButton.setWidth(width);
		ArrayList<SkuDetails> productArrayList = Product.getProduct()
				.getSkuDetailsArrayList();
		if (productArrayList.size() >= 0) {
			// Only the first two products are used: index 0 labels the month button and index 1
			// the year button, as "title  price". Further entries are ignored, and with fewer than
			// two products a button keeps its layout text.
			for (int i = 0; i < productArrayList.size(); i++) {
				if (i == 0) {
					monthSubsRadioButton.setText(productArrayList.get(i)
							.getTitle()
							+ "  " + productArrayList.get(i).getPrice());
				}
				if (i == 1) {
					yearSubsRadioButton.setText(productArrayList.get(i)
							.getTitle()
							+ "  " + productArrayList.get(i).getPrice());
				}
			}
		}
	}

	/**
	 * This method is used to handle the click events for the UI components
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_in_app_billing_continue:
			if (checkValidation()) {
				// checkValidation has already ensured one button is checked, so one of these cases
				// runs.
				switch (subscriptiontypeRadioGroup.getCheckedRadioButtonId()) {
				case R.id.activity_in_app_billing_month_subs:
					onMonthlyPurchaseItemClick(v);
					break;
				case R.id.activity_in_app_billing_year_subs:
					onYearlyPurchaseItemClick(v);
					break;
				}
			}
			break;
		case R.id.common_header_menu:
			StaticConstants.getInstance(InAppBillingActivity.this)
					.toggleRightDrawer(this);
		}
	}

	/**
	 * This method checks that a subscription has been chosen
	 */
	private boolean checkValidation() {
		// Shows an alert and returns false when neither subscription button is checked.
		boolean valid = true;
		if ((monthSubsRadioButton.isChecked() == false)
				&& (yearSubsRadioButton.isChecked() == false)) {
			StaticConstants
					.getInstance(this)
					.showAlert(this,
							"Please choose any one subscription");
			valid = false;
		}
		return valid;
	}

	/**
	 * This method is used to handle the Monthly purchase item
	 */
	@Override
	public void onMonthlyPurchaseItemClick(View view) {
		navigate().toMonthPurchasePassportActivityForResult();
	}

	/**
	 * This method is used to handle the Yearly purchase item
	 */
	@Override
	public void onYearlyPurchaseItemClick(View view) {
		navigate().toYearPurchasePassportActivityForResult();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// 30 is the monthly purchase request, 365 the yearly one
		if (30 == requestCode) {
			// Any result other than RESULT_OK, including a back press, is treated as a failed
			// purchase.
			if (Activity.RESULT_OK == resultCode) {
				dealWithSuccessfulPurchase(requestCode);
			} else {
				dealWithFailedPurchase();
			}
		}
		if (365 == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				dealWithSuccessfulPurchase(requestCode);
			} else {
				dealWithFailedPurchase();
			}
		}

	}

	/**
	 * If the Purchase is success then store the details
	 */
	private void dealWithSuccessfulPurchase(int subs_time) {
		// The request code (30 or 365) is passed on as the subscription length, after the trial
		// flag is cleared.
		AppConstants.istrial="No";
		Parse.getParse().updateInappRecords(this, subs_time);
		finish();  
	}

	private void dealWithFailedPurchase() {
		// A failed or cancelled purchase closes this screen and sends the user to the start page.
		finish();
		navigate().toStartPage();
	}

}
