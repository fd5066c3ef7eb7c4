/*
 * The static show does all the work: it builds the dialog, fills it, puts it on screen and returns
 * it already showing, so callers keep it only to dismiss it later; the plain constructor yields an
 * empty Dialog with no progress bar.
 */
package com.evroren.asyncTask;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog shown while background work runs: a spinning ProgressBar, with the message
 * beside it when one is given.
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context) {
		super(context);
	}

	public static CustomProgressDialog show(Context context, CharSequence title,
			CharSequence message, boolean indeterminate, boolean cancelable) {
		CustomProgressDialog dialog = new CustomProgressDialog(context);
		if (title == null) {
			// Must run before setContentView below, since Android rejects window features
			// requested after the content is set.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		} else {
			dialog.setTitle(title);
		}
		LinearLayout layout = new LinearLayout(context);
		ProgressBar progressBar = new ProgressBar(context);
		progressBar.setIndeterminate(indeterminate);
		layout.addView(progressBar);
		if (message != null) {
			TextView messageTextView = new TextView(context);
			messageTextView.setText(message);
			layout.addView(messageTextView);
		}
		dialog.setContentView(layout);
		dialog.setCancelable(cancelable);
		dialog.show();
		return dialog;
	}
}
