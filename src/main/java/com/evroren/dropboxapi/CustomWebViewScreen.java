/*
 * Loads the URL passed in the "URL" intent extra into a JavaScript-enabled WebView and keeps
 * navigation inside it. A URL containing the app-key callback scheme is handed as data to the
 * Dropbox AuthActivity, and this screen then closes.
 */
package com.evroren.dropboxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evroren.dailylogpro.R;
import com.dropbox.client2.android.AuthActivity;

public class CustomWebViewScreen extends Activity {
    WebView myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);

        myWebView = (WebView) findViewById(R.id.webview);
        myWebView.getSettings().setJavaScriptEnabled(true);
        // Every link load goes through MyWebViewClient, so the callback URL is caught here instead
        // of being followed.
        myWebView.setWebViewClient(new MyWebViewClient());

        //Get the passed URL as the intent data
        myWebView.loadUrl(getIntent().getStringExtra("URL"));

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //Check if the URL contains the db-<app key> scheme, if so hand it to AuthActivity and finish this activity
            if (url.contains("db-YOUR_APP_KEY")) {
                Log.d(">>>>>>>>", "Authorised and Exiting Activity");
                Intent intent = new Intent(CustomWebViewScreen.this, AuthActivity.class);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                finish();
                return true;
            }
            // Returning true marks the load as handled, so any other URL is loaded into this same
            // view explicitly.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history first; with no history left, default handling closes the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
