/*
 * Exercises Dropbox sign-in, the sign-in web screen, report upload and FileUtils path resolution.
 * Before each test, DropboxAPI's app-folder system property is pointed at a fresh temporary
 * folder, so uploads land there as plain files that can be compared byte for byte; the property is
 * cleared afterwards. The shared listener from DropBoxListener.getInstance holds the session
 * (mApi) whose tokens are checked against the "prefs" SharedPreferences. Work that finishes later
 * on the main looper is awaited with idleUntil, using either a static field or a toast as the
 * completion signal.
 */
package com.evroren.dropboxapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.android.AuthActivity;
import com.evroren.dailylogpro.NewjobActivity;
import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.StartPageActivity;
import com.evroren.dailylogpro.UploadPdfActivity;
import com.evroren.dailylogpro.utils.PdfGeneration;
import com.evroren.parse.Parse;
import com.evroren.testsupport.AppTestCase;
import com.evroren.testsupport.MediaStoreProvider;
import com.quateren.constants.AppConstants;

public class DropboxTest extends AppTestCase {
	/**
	 * JUnit creates this folder before each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder appFolder = new TemporaryFolder();

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void useAppFolder() {
		// Rules wrap @Before methods, so getRoot is already valid here, and the property is set
		// before any upload can read it.
		System.setProperty(DropboxAPI.APP_FOLDER_PROPERTY, appFolder.getRoot().getPath());
	}

	@After
	public void dropAppFolder() {
		// Clearing the property stops later tests in the same JVM from writing into a folder that
		// has already been deleted.
		System.clearProperty(DropboxAPI.APP_FOLDER_PROPERTY);
	}

	@Test
	public void newDailySignsInThenNewJobReadsAccountAndKeepsTokens() throws Exception {
		ActivityController<StartPageActivity> controller = Robolectric.buildActivity(StartPageActivity.class).setup();
		StartPageActivity start = controller.get();
		start.findViewById(R.id.activity_startpage_newdaily).performClick();
		Intent auth = shadowOf(start).getNextStartedActivity();
		assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
		// The AuthActivity opened by New daily finishes as soon as it is set up.
		assertTrue(Robolectric.buildActivity(AuthActivity.class, auth).setup().get().isFinishing());

		// Pausing and resuming the start page is what makes it continue to the job screen once
		// sign-in has finished.
		controller.pause().resume();
		Intent newJob = shadowOf(start).getNextStartedActivity();
		assertEquals(NewjobActivity.class.getName(), newJob.getComponent().getClassName());
		Robolectric.buildActivity(NewjobActivity.class, newJob).setup();
		// AppConstants.istrial is set once the account has loaded, so the test waits for it before
		// reading any account state.
		idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return AppConstants.istrial != null;
			}
		});

		DropboxAPI<?> api = DropBoxListener.getInstance(start).mApi;
		assertEquals(1, AppConstants.flag);
		assertEquals(api.accountInfo().displayName, Parse.getParse().getDisplayname());
		SharedPreferences prefs = start.getSharedPreferences("prefs", 0);
		// The session's key and secret are stored under ACCESS_KEY and ACCESS_SECRET.
		assertEquals(api.getSession().getAccessTokenPair().key, prefs.getString("ACCESS_KEY", null));
		assertEquals(api.getSession().getAccessTokenPair().secret, prefs.getString("ACCESS_SECRET", null));

		// next launch: the stored pair links the new session
		DropBoxListener next = new DropBoxListener(start);
		next.setAuthentication();
		// A new listener reads the stored pair in setAuthentication and is logged in without going
		// through the web sign-in again.
		assertTrue(next.mLoggedIn);
		assertEquals(prefs.getString("ACCESS_KEY", null), next.mApi.getSession().getAccessTokenPair().key);
	}

	@Test
	public void webSignInHandsRedirectToAuthActivityAndBrowsesOtherLinks() throws Exception {
		// The shared listener needs a session set up before the web screen can hand its result on.
		DropBoxListener.getInstance(context).setAuthentication();
		Intent open = new Intent(context, CustomWebViewScreen.class).putExtra("URL", "http://localhost/signin");
		CustomWebViewScreen screen = Robolectric.buildActivity(CustomWebViewScreen.class, open).setup().get();
		WebView web = (WebView) screen.findViewById(R.id.webview);
		ShadowWebView shadowWeb = shadowOf(web);
		assertEquals("http://localhost/signin", shadowWeb.getLastLoadedUrl());

		// Returning true means the client loaded the URL into the view itself instead of leaving
		// it to the system.
		assertTrue(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/approve"));
		assertEquals("http://localhost/approve", shadowWeb.getLastLoadedUrl());
		// the shadow keeps no history of its own: record the two pages as visited
		shadowWeb.pushEntryToHistory("http://localhost/signin");
		shadowWeb.pushEntryToHistory("http://localhost/approve");
		// Back is consumed (returns true) and calls goBack once while history exists, so the
		// screen stays open.
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowWeb.getGoBackInvocations());
		assertFalse(screen.isFinishing());

		// The query carries the token "tk1", the secret "sc1" and uid 42.
		String redirect = "db-YOUR_APP_KEY://1/connect?oauth_token=tk1&oauth_token_secret=sc1&uid=42";
		shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, redirect);
		// A redirect in this scheme finishes the web screen and passes the whole URI to
		// AuthActivity as its data.
		assertTrue(screen.isFinishing());
		Intent auth = shadowOf(screen).getNextStartedActivity();
		assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
		assertEquals(redirect, auth.getDataString());
		Robolectric.buildActivity(AuthActivity.class, auth).setup();

		DropBoxListener.getInstance(context).getAuthenticateName();
		// The uid 42 from the redirect query ends up on the signed-in account.
		assertEquals(42, DropBoxListener.getInstance(context).mApi.accountInfo().uid);
		SharedPreferences prefs = context.getSharedPreferences("prefs", 0);
		assertEquals("tk1", prefs.getString("ACCESS_KEY", null));
		assertEquals("sc1", prefs.getString("ACCESS_SECRET", null));
	}

	@Test
	public void uploadStoresReportOnceAndRemovesLocalCopy() throws Exception {
		// Stores a key pair and then links the session from it, in that order, without going
		// through any screen.
		storedSignIn();
		UploadPdfActivity upload = reportScreen();
		File report = report();
		// The bytes are read before uploading, because a successful upload deletes the local file.
		byte[] bytes = Files.readAllBytes(report.toPath());

		upload.findViewById(R.id.activity_upload_pdf_upload).performClick();
		// The upload completes asynchronously, and its toast is the signal that it has finished.
		idleUntilToast();
		assertEquals("Report uploaded to Dropbox", ShadowToast.getTextOfLatestToast());
		File stored = new File(appFolder.getRoot(), report.getName());
		assertArrayEquals(bytes, Files.readAllBytes(stored.toPath()));
		assertFalse(report.exists());

		// Once the stored copy is deleted, a second click reports "Already Uploaded" and writes
		// nothing. This shows the screen remembers the upload itself rather than checking the
		// remote folder.
		assertTrue(stored.delete());
		click(upload, R.id.activity_upload_pdf_upload);
		assertEquals("Already Uploaded", ShadowToast.getTextOfLatestToast());
		assertEquals(0, appFolder.getRoot().list().length);
	}

	@Test
	public void failedUploadTellsUserAndKeepsReport() throws Exception {
		// never signed in: the session is not linked
		DropBoxListener.getInstance(context).setAuthentication();
		UploadPdfActivity upload = reportScreen();
		upload.findViewById(R.id.activity_upload_pdf_upload).performClick();
		idleUntilToast();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Upload failed"));
		// A failed upload keeps the local report and stores nothing.
		assertTrue(report().exists());
		assertEquals(0, appFolder.getRoot().list().length);
	}

	@Test
	public void getPathOfFileAndMediaUris() throws Exception {
		// For a file URI, the path part is returned unchanged.
		assertEquals("/sdcard/Download/r.pdf", FileUtils.getPath(context, Uri.parse("file:///sdcard/Download/r.pdf")));
		// Registers a media row mapping this content URI to a data path; getPath resolves the URI
		// through that row.
		MediaStoreProvider.add("content://media/external/images/media/7", "/storage/emulated/0/DCIM/7.jpg");
		assertEquals("/storage/emulated/0/DCIM/7.jpg",
				FileUtils.getPath(context, Uri.parse("content://media/external/images/media/7")));
	}

	private void storedSignIn() {
		DropBoxListener listener = DropBoxListener.getInstance(context);
		listener.storeKeys("key", "secret");
		listener.setAuthentication();
	}

	private UploadPdfActivity reportScreen() {
		// Setting up the upload screen is what writes the report file that report() points at. The
		// image list is empty, and a job name is put in the report map beforehand.
		AppConstants.pdfHashMap.put("job_name", "Depot_North_12345");
		Intent intent = new Intent(context, UploadPdfActivity.class).putStringArrayListExtra("ImageList",
				new ArrayList<String>());
		return Robolectric.buildActivity(UploadPdfActivity.class, intent).setup().get();
	}

	private static File report() {
		// The report has a fixed file name in public Downloads, taken from PdfGeneration.FILENAME.
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
				PdfGeneration.FILENAME + ".pdf");
	}

	private static void idleUntilToast() throws Exception {
		// Idles the looper until any toast has appeared.
		idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
	}
}
