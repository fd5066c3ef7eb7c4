/*
 * Stand-in for the SimpleSideDrawer navigation-drawer library (com.navdrawer), which no package
 * registry serves. It holds a menu layout inside the activity's own window, on the right edge over
 * the content, hidden until toggled, so the activity's findViewById finds the menu's views.
 */
package com.navdrawer;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SimpleSideDrawer {
	private static final String DRAWER_TAG = "SimpleSideDrawer.right";
	private Activity activity;
	private FrameLayout rightDrawer;

	public SimpleSideDrawer(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Inflates the layout into a hidden panel on the right of the window's content frame. A panel
	 * left there by an earlier drawer of the same activity is removed first, so ids stay unique.
	 */
	public void setRightBehindContentView(int layout) {
		ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
		for (int i = content.getChildCount() - 1; i >= 0; i--) {
			if (DRAWER_TAG.equals(content.getChildAt(i).getTag())) {
				content.removeViewAt(i);
			}
		}
		rightDrawer = new FrameLayout(activity);
		rightDrawer.setTag(DRAWER_TAG);
		// the panel takes the touches that fall on it, so the screen behind gets none
		rightDrawer.setClickable(true);
		rightDrawer.setVisibility(View.GONE);
		LayoutInflater.from(activity).inflate(layout, rightDrawer, true);
		int width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
		content.addView(rightDrawer, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT,
				Gravity.RIGHT));
	}

	public void toggleRightDrawer() {
		if (rightDrawer.getVisibility() == View.VISIBLE) {
			closeRightSide();
		} else {
			rightDrawer.setVisibility(View.VISIBLE);
			rightDrawer.bringToFront();
		}
	}

	public void closeRightSide() {
		rightDrawer.setVisibility(View.GONE);
	}
}
