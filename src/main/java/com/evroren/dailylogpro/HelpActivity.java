/*
 * Shows a help web page inside a WebView under the shared header; the page address comes from the
 * website_url_help string resource. onResume looks up the views, enables JavaScript, starts the
 * page load and installs a WebViewClient. That client keeps link navigation inside the same view
 * and shows load errors as toasts. The shared menu drawer is set up in onStart and opened from the
 * header button or the menu key.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.evroren.dailylogpro.utils.StaticConstants;

public class HelpActivity extends Activity implements View.OnClickListener {
	
	private TextView headerTextView, menuheaderTextView ;
	private ImageButton sliderButton ;
	private WebView websiteWebView ;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help) ;
		StaticConstants.getInstance(this).setOrientation(this) ;
	}
	
	@Override
	protected void onStart() {
		super.onStart() ;
		StaticConstants.getInstance(this).intializemenu(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume() ;
		
		// Runs on every resume, so the page is requested again each time the activity comes back
		// to the foreground.
		prepareViewControls() ;
		sliderButton.setOnClickListener(this) ;
		
		
		
		websiteWebView.getSettings().setJavaScriptEnabled(true) ;
		websiteWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true) ;
		websiteWebView.loadUrl(getResources().getString(R.string.website_url_help)) ;
		websiteWebView.setWebViewClient(new WebViewClient() {
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Only a short toast with the error description appears; the view keeps whatever
				// it showed.
				Toast.makeText(HelpActivity.this, description, Toast.LENGTH_SHORT).show() ;
			}
			
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link in this view and returning true keeps each clicked link inside
				// the app instead of handing it to another app.
				view.loadUrl(url) ;
				return true ;
			}
		});
		
	}
	
	// prepare view controls and set fonts and text values 
		private void prepareViewControls() {
			headerTextView = (TextView) findViewById(R.id.common_header_textview);
			sliderButton = (ImageButton) findViewById(R.id.common_header_menu) ;
			menuheaderTextView = (TextView) findViewById(R.id.common_menu_header) ;
			websiteWebView = (WebView) findViewById(R.id.activity_help_webview) ;
			
			headerTextView.setText("HOW TO USE THIS APP");
			headerTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
			menuheaderTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace()) ;

		}
		
		
		// button click events  
		public void onClick(View v) {
			switch(v.getId()){			
				// Open slider menu
				case R.id.common_header_menu:
					Log.e("","slider button click") ;
					StaticConstants.getInstance(this).toggleRightDrawer(this) ;
					break ;
				
			}
		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) { 
		    if (keyCode == KeyEvent.KEYCODE_MENU) {
		    	StaticConstants.getInstance(this).toggleRightDrawer(this) ;
		    }      
		    
		    return super.onKeyDown(keyCode, event);
		}
	
}
