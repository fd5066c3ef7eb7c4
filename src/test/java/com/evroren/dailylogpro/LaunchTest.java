/*
 * Robolectric tests for the app's first screens, driven through the views and intents a user would
 * trigger. The launcher test follows the main-looper clock through the splash delay, then builds
 * the start page from the intent the splash started. The other tests tap links and check the
 * browser intents and the help page URL. The result of started, from the shared test base class,
 * is compared with the class name of the activity a tap opened.
 */
package com.evroren.dailylogpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.evroren.testsupport.AppTestCase;

public class LaunchTest extends AppTestCase {

	@Test
	public void launcherShowsSplashThenOpensStartPage() {
		// Resolves the launcher entry from the manifest, so the next assert checks that the splash
		// screen is the declared launch activity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evroren.dailylogpro");
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
		Activity activity = splash.get();
		assertTrue(activity.findViewById(R.id.activity_splash_image).isShown());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		// One log entry under this tag is expected by the end of setup, and a second once the
		// splash finishes.
		assertEquals(1, ShadowLog.getLogsForTag("BugSenseHandler").size());

		// idleFor advances the paused main looper's clock. At 1400 ms the splash is still open,
		// and by 1600 ms in all it has finished, so its delay lies in between.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(activity.isFinishing());
		assertEquals(2, ShadowLog.getLogsForTag("BugSenseHandler").size());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(StartPageActivity.class.getName(), next.getComponent().getClassName());
		// the start page it opens comes up on its own layout
		StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class, next).setup().get();
		assertTrue(start.findViewById(R.id.activity_startpage_newdaily).isShown());
		// scripts/start-app.sh reports this line
		System.out.println("Screen reached: " + start.getClass().getSimpleName());
	}

	@Test
	public void startPageOpensWebsiteAndHelp() {
		StartPageActivity start = Robolectric.setupActivity(StartPageActivity.class);
		start.findViewById(R.id.activity_startpage_link).performClick();
		Intent browser = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(start.getString(R.string.website_url), browser.getDataString());

		// Same screen, second link: help opens inside the app rather than in the browser.
		start.findViewById(R.id.activity_startpage_touse).performClick();
		assertEquals(HelpActivity.class.getName(), started(start));
	}

	@Test
	public void helpLoadsHelpPageAndAboutUsLinksToWebsite() {
		HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
		WebView web = (WebView) help.findViewById(R.id.activity_help_webview);
		assertEquals(help.getString(R.string.website_url_help), shadowOf(web).getLastLoadedUrl());

		AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
		about.findViewById(R.id.activity_about_us_link).performClick();
		Intent browser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(about.getString(R.string.website_url), browser.getDataString());
	}
}
