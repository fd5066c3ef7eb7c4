/*
 * Exercises the add-photos screen: picking a picture from a gallery or a documents provider,
 * taking one with the camera, the grid of chosen paths, the cap of fifteen photos and the continue
 * step into the PDF report screen. Before each test, openScreen writes a real PNG to a temp file
 * and registers its path under a content URI with MediaStoreProvider, so a pick result carrying
 * that URI resolves to a file. Results go back through ShadowActivity.receiveResult, answering the
 * very request the screen started.
 */
package com.evroren.dailylogpro.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.evroren.dailylogpro.AddPhotosActivity;
import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.UploadPdfActivity;
import com.evroren.testsupport.AppTestCase;
import com.evroren.testsupport.MediaStoreProvider;
import com.quateren.constants.AppConstants;
import com.quateren.model.Inspection;
import com.quateren.service.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class AddPhotosTest extends AppTestCase {

	/**
	 * Content URI that openScreen maps to galleryPath; a pick returning it must put galleryPath in
	 * the grid.
	 */
	private static final String GALLERY_URI = "content://media/external/images/media/7";

	private AddPhotosActivity activity;
	private String galleryPath;

	@Before
	public void openScreen() throws Exception {
		// The picture is written and registered before the screen opens, so it can be resolved
		// from the first pick on.
		File picture = File.createTempFile("gallery", ".png");
		writePicture(picture);
		galleryPath = picture.getAbsolutePath();
		MediaStoreProvider.add(GALLERY_URI, galleryPath);
		activity = Robolectric.setupActivity(AddPhotosActivity.class);
	}

	/**
	 * Writes a solid 640×480 ARGB picture as a full-quality PNG. Parent folders are created first,
	 * so the method also works for a path whose folder does not exist yet. UploadReportTest reuses
	 * it for report photos.
	 */
	static void writePicture(File file) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff3366cc);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private void pickFromGallery() {
		pick(GALLERY_URI);
	}

	/**
	 * Taps the add-photos button, takes the Intent the screen started for a result and answers it
	 * with RESULT_OK and data holding the given URI, as a picker app would.
	 */
	private void pick(String uri) {
		click(activity, R.id.activity_add_photos_addphotos);
		IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
	}

	private GridView grid() {
		return (GridView) activity.findViewById(R.id.activity_addphotos_imageGridView);
	}

	@Test
	public void galleryAndCameraPhotosShowInTheGridAndDeleteRemovesOne() throws Exception {
		pickFromGallery();

		click(activity, R.id.activity_add_photos_camera);
		IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
		// The camera request names its output file in EXTRA_OUTPUT; the test writes the picture
		// there itself and returns null data. The grid check below then shows the screen takes the
		// path from the output URI it chose.
		Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePicture(new File(output.getPath()));
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);

		GridView grid = grid();
		assertEquals(2, grid.getAdapter().getCount());
		// Grid items are plain path strings in the order picked: the gallery photo first, the
		// camera photo second.
		assertEquals(galleryPath, grid.getAdapter().getItem(0));
		assertEquals(output.getPath(), grid.getAdapter().getItem(1));
		View cell = grid.getAdapter().getView(1, null, grid);
		ImageView image = (ImageView) cell.findViewById(R.id.adapter_photos_grid_item_image);
		Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
		// The cell's bitmap is narrower than the 640 px source, so the grid shows a scaled-down
		// copy rather than the full picture.
		assertTrue("scaled down from 640 px", shown.getWidth() < 640);

		// Deleting cell 0 removes the gallery photo and moves the camera photo up to position 0.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.adapter_photos_grid_item_delete).performClick();
		assertEquals(1, grid().getAdapter().getCount());
		assertEquals(output.getPath(), grid().getAdapter().getItem(0));
	}

	@Test
	public void pictureFromADocumentsProviderIsCopiedIntoTheGrid() throws Exception {
		// A second URI registered to the same file, so the copy can be compared with the source
		// byte for byte.
		String document = "content://com.android.providers.media.documents/document/image%3A7";
		MediaStoreProvider.add(document, galleryPath);
		pick(document);

		assertEquals(1, grid().getAdapter().getCount());
		File copy = new File((String) grid().getAdapter().getItem(0));
		// Same bytes in both files means the grid path points at a full copy of the picked
		// picture.
		assertArrayEquals(Files.readAllBytes(new File(galleryPath).toPath()), Files.readAllBytes(copy.toPath()));
	}

	@Test
	public void fifteenPhotosDisableAndDimBothAddButtonsUntilOneIsDeleted() {
		// Fifteen picks of the same picture reach the cap; duplicates count toward it.
		for (int i = 0; i < 15; i++) {
			pickFromGallery();
		}
		Button add = (Button) activity.findViewById(R.id.activity_add_photos_addphotos);
		Button capture = (Button) activity.findViewById(R.id.activity_add_photos_camera);
		// Colours are compared as resolved ints, since the buttons' backgrounds are
		// ColorDrawables.
		int dimmed = activity.getResources().getColor(R.color.continue_btn_background_disabled);
		assertFalse(add.isEnabled());
		assertFalse(capture.isEnabled());
		assertEquals(dimmed, ((ColorDrawable) add.getBackground()).getColor());
		assertEquals(dimmed, ((ColorDrawable) capture.getBackground()).getColor());

		// Deleting any one of the fifteen, here position 3, leaves 14, below the cap, and restores
		// both buttons and their normal background.
		grid().getAdapter().getView(3, null, grid()).findViewById(R.id.adapter_photos_grid_item_delete).performClick();
		assertEquals(14, grid().getAdapter().getCount());
		assertTrue(add.isEnabled());
		assertTrue(capture.isEnabled());
		assertEquals(activity.getResources().getColor(R.color.continue_btn_background),
				((ColorDrawable) add.getBackground()).getColor());
	}

	@Test
	public void continueOpensTheReportWithPathsDropsPassedInspectionsAndDatesTheReport() {
		// Of the two inspections stored for job 1, only the one with "Yes" in its third field is
		// gone after continue.
		DatabaseHelper db = new DatabaseHelper(activity);
		db.addInspection(new Inspection("Electrical", "Bob", "Yes", 1));
		db.addInspection(new Inspection("Plumbing", "Ann", "No", 1));
		pickFromGallery();

		click(activity, R.id.activity_add_photos_continue);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(UploadPdfActivity.class.getName(), started.getComponent().getClassName());
		// Photo paths travel under the "ImageList" extra, the key UploadReportTest uses to open
		// the report screen.
		ArrayList<String> paths = started.getStringArrayListExtra("ImageList");
		assertEquals(1, paths.size());
		assertEquals(galleryPath, paths.get(0));
		List<Inspection> left = db.getAllInspections(1);
		assertEquals(1, left.size());
		assertEquals("Plumbing", left.get(0).getInspectionType());
		assertNotNull(AppConstants.reportgeneratedDate);
		// Matches a stamp such as "05-Mar-2024 10:15 AM": two-digit day, three-letter month,
		// four-digit year, 12-hour time and AM or PM.
		assertTrue(AppConstants.reportgeneratedDate,
				AppConstants.reportgeneratedDate.matches("\\d{2}-\\w{3}-\\d{4} \\d{2}:\\d{2} [AP]M"));
	}
}
