/*
 * Collects up to 15 local image paths from the camera or a gallery picker, shows them in a grid
 * and passes the list on to UploadPdfActivity. Before a camera capture starts, the output file is
 * chosen and its path remembered. A gallery pick comes back as a Uri, which getPath turns into a
 * file path, copying non-media content into the cache first. Both routes end in addImageToList,
 * which refreshes the grid and the add buttons; updateImageListAndPopulate is the removal route
 * and restores them. A right-side drawer menu is built in onCreate, and its item handler is
 * installed each time the drawer is toggled.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evroren.adapters.CommonMenuListAdapter;
import com.evroren.adapters.ImageGridAdapter;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.constants.AppConstants;
import com.quateren.service.DatabaseHelper;
import com.navdrawer.SimpleSideDrawer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddPhotosActivity extends Activity implements View.OnClickListener {

	/**
	 * Set in onCreate to the most recently created instance, and returned by getAddPhotosActivity.
	 * It is null until the first onCreate, and again once that instance is destroyed.
	 */
	static AddPhotosActivity instance;
	/**
	 * Paths in the order they were added. It is created as an ArrayList in onCreate, which the
	 * continue handler relies on when it casts it for putStringArrayListExtra.
	 */
	private List<String> imageList;
	private Button addPhotoButton, captureButton, continueButton;
	private TextView headerTextView, descriptionTextView;
	private ImageView cameraImage;
	private GridView imageGridView;
	private String[] menulistdata;
	/**
	 * Screen size in pixels, read in onCreate before prepareViewControls, which derives the grid
	 * column width from width; width is also handed to every ImageGridAdapter.
	 */
	int height, width;
	private SimpleSideDrawer slide_me;
	private ListView menuListView;
	private Intent menuIntent;
	private TextView menuheadertext;
	private ImageButton sliderButton;
	/**
	 * Request codes that onActivityResult compares against to tell a gallery result from a camera
	 * result.
	 */
	private static int GALLERY_REQ_CODE = 10;
	private static int CAMERA_REQ_CODE = 100;
	private Uri selectedImageUri;
	/**
	 * imgPath is the file picked by setImageUri just before the camera starts and is what the
	 * camera result reads back; selectedPath holds the last path handled in onActivityResult.
	 */
	private String selectedPath, imgPath;
	private DatabaseHelper db;

	public static AddPhotosActivity getAddPhotosActivity() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		instance = this;
		setContentView(R.layout.activity_addphotos);
		imageList = new ArrayList<String>();

		StaticConstants.getInstance(this).setOrientation(this);
		// Runs after setContentView: it attaches the drawer and then looks up the menu list view
		// by id through the activity.
		intializemenu(this);
		width = getWindowManager().getDefaultDisplay().getWidth();
		height = getWindowManager().getDefaultDisplay().getHeight();
		// Must follow the width read above, because the grid column width is computed from it.
		prepareViewControls();

		db = new DatabaseHelper(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listeners are attached on every resume, to views that were looked up once in onCreate.
		addPhotoButton.setOnClickListener(this);
		captureButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	private void prepareViewControls() {
		headerTextView = (TextView) findViewById(R.id.common_header_textview);
		descriptionTextView = (TextView) findViewById(R.id.activity_contractors_list_header_textview);
		addPhotoButton = (Button) findViewById(R.id.activity_add_photos_addphotos);
		captureButton = (Button) findViewById(R.id.activity_add_photos_camera);
		continueButton = (Button) findViewById(R.id.activity_add_photos_continue);
		cameraImage = (ImageView) findViewById(R.id.activity_add_photos_header_image);
		imageGridView = (GridView) findViewById(R.id.activity_addphotos_imageGridView);

		sliderButton = (ImageButton) findViewById(R.id.common_header_menu);
		menuheadertext = (TextView) findViewById(R.id.common_menu_header);
		menuheadertext.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		headerTextView.setText("ADD PHOTOS");
		headerTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		descriptionTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		addPhotoButton.setText("ADD PHOTO");
		addPhotoButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		captureButton.setText("CAPTURE");
		captureButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		continueButton.setText("CONTINUE");
		continueButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		// Three columns with 30 px left over for spacing; for example, a width of 720 gives (720 -
		// 30) / 3 = 230 px per column.
		imageGridView.setColumnWidth((width - 30) / 3);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_add_photos_continue:
			Intent addphototoupload = new Intent(this, UploadPdfActivity.class);
			// Sends the current paths under the key "ImageList"; the cast holds because imageList
			// is always the ArrayList made in onCreate.
			addphototoupload.putStringArrayListExtra("ImageList", (ArrayList<String>) imageList);
			startActivity(addphototoupload);
			// The database call and the date stamp run after startActivity returns, while this
			// activity is still the current one.
			db.deleteInspectionbyResult("Yes");
			dateConversion();
			break;
		case R.id.activity_add_photos_camera:
			Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			// setImageUri has to run before the capture starts: it decides the output file and
			// stores imgPath, which the result handler later reads.
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri());
			startActivityForResult(cameraIntent, CAMERA_REQ_CODE);
			break;
		case R.id.activity_add_photos_addphotos:
			openGallery();
			break;
		case R.id.common_header_menu:
			toggleRightDrawer(this);
			break;
		}
	}

	/**
	 * Stores the current time in AppConstants.reportgeneratedDate as day, abbreviated month and
	 * year, followed by 12-hour time and an AM/PM marker. The time is first formatted with
	 * sourceFormat and then parsed back before it is reformatted. Both formats use the default
	 * locale and time zone.
	 */
	private void dateConversion() {

		Calendar c = Calendar.getInstance();
		String formattedDate = null;

		SimpleDateFormat sourceFormat = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy");
		SimpleDateFormat desiredFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
		String sourceString = sourceFormat.format(c.getTime());
		
		
		try {
			Date sourceDate = sourceFormat.parse(sourceString);
			formattedDate = desiredFormat.format(sourceDate);
		
		} catch (ParseException e1) {
			// If parsing fails, formattedDate stays null, and null is what gets stored below.
			e1.printStackTrace();
		}
		AppConstants.reportgeneratedDate = formattedDate;

	}

	public void openGallery() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		// The result arrives in onActivityResult under GALLERY_REQ_CODE, with the picked Uri in
		// the result intent's data.
		startActivityForResult(Intent.createChooser(intent, "Select file to upload "), GALLERY_REQ_CODE);
	}

	public Uri setImageUri() {
		// Store image in dcim
		File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/", new Date().getTime() + ".jpg");
		Uri imgUri = Uri.fromFile(file);
		// Overwritten on every call, so only the most recently requested capture file is
		// remembered.
		this.imgPath = file.getAbsolutePath();
		return imgUri;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == CAMERA_REQ_CODE && resultCode == Activity.RESULT_OK) {
			// imgPath is null if setImageUri never ran on this instance; in that case nothing is
			// added.
			selectedPath = imgPath;
			Log.e("Add photos", "selected path=====> " + selectedPath);

			if (selectedPath != null) {
				if (!selectedPath.startsWith("http://") && !selectedPath.startsWith("https://"))
					addImageToList(selectedPath);
				else
					Toast.makeText(this, "Please select image from your local gallery", Toast.LENGTH_SHORT).show();
			}
		}
		if (requestCode == GALLERY_REQ_CODE && resultCode == Activity.RESULT_OK) {
			selectedImageUri = data.getData();
			selectedPath = getPath(selectedImageUri);

			// an empty path means the file was rejected in getPath
			if (selectedPath.length() > 0) {
				if (!selectedPath.startsWith("http://") && !selectedPath.startsWith("https://")) {
					addImageToList(selectedPath);
				} else {
					Toast.makeText(this, "Please select image from your local gallery", Toast.LENGTH_SHORT).show();
				}
			}
			// Logged whether or not the path was accepted, including the empty result from a
			// failed copy.
			Log.d("selectedPath1 : ", selectedPath);
		}
	}

	/**
	 * helper to retrieve the path of an image URI
	 */
	public String getPath(Uri uri) {
		// The empty string is the failure value that onActivityResult checks for.
		String path = "";
		// Media-store Uris are resolved through the DATA column of the first row of the query
		// result.
		if (uri.toString().startsWith("content://media")) {
			String[] projection = { MediaStore.Images.Media.DATA };
			Cursor cursor = managedQuery(uri, projection, null, null, null);
			// getColumnIndexOrThrow throws IllegalArgumentException if the DATA column is not in
			// the cursor.
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			path = cursor.getString(column_index);
		} else {
			// Any other picture (a documents provider's, for example) is copied into the cache.
			try {
				InputStream in = getContentResolver().openInputStream(uri);
				// createTempFile adds a unique part between "photo" and ".jpg" in the cache
				// directory, so repeated picks never overwrite each other's copies.
				File copy = File.createTempFile("photo", ".jpg", getCacheDir());
				OutputStream out = new FileOutputStream(copy);
				byte[] buffer = new byte[8192];
				int n;
				// Copies in chunks of up to 8192 bytes until read returns -1 at the end of the
				// stream.
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				in.close();
				out.close();
				path = copy.getAbsolutePath();
			} catch (IOException e) {
				// On an IOException, path stays empty, so the caller adds nothing.
				Toast.makeText(getApplicationContext(), "Select valid file", 500).show();
			}
		}
		return path;
	}

	/**
	 * After the 15th path is added, both add buttons are disabled, so a 16th cannot be added
	 * through them; removal re-enables them.
	 */
	public void addImageToList(String imagePath) {
		imageList.add(imagePath);
		populateImagesInGridView();
		Log.d("CameraActivity", "LIST SIZE: " + imageList.size());
		if (imageList.size() == 15) {
			addPhotoButton.setEnabled(false);
			captureButton.setEnabled(false);
		}
	}

	/**
	 * The placeholder camera image shows only while the list is empty. At 15 or more paths the
	 * buttons get the disabled colour. A new adapter is built from the current list on every call.
	 */
	public void populateImagesInGridView() {
		if (imageList.size() > 0)
			cameraImage.setVisibility(View.INVISIBLE);
		else
			cameraImage.setVisibility(View.VISIBLE);

		if (imageList.size() >= 15) {
			addPhotoButton.setBackgroundColor(getResources().getColor(R.color.continue_btn_background_disabled));
			captureButton.setBackgroundColor(getResources().getColor(R.color.continue_btn_background_disabled));
		} else {
			addPhotoButton.setBackgroundColor(getResources().getColor(R.color.continue_btn_background));
			captureButton.setBackgroundColor(getResources().getColor(R.color.continue_btn_background));
		}
		imageGridView.setAdapter(new ImageGridAdapter(this, imageList, width));
	}

	/**
	 * position indexes into imageList and must be in range, or remove throws
	 * IndexOutOfBoundsException. Dropping below 15 re-enables both add buttons before the grid is
	 * redrawn.
	 */
	public void updateImageListAndPopulate(int position) {
		imageList.remove(position);
		if (imageList.size() < 15) {
			addPhotoButton.setEnabled(true);
			captureButton.setEnabled(true);
		}
		populateImagesInGridView();
	}

	/**
	 * Builds the four menu labels from string resources, makes a new drawer whose right side shows
	 * common_menu, and finds the list inside it.
	 */
	public synchronized void intializemenu(Activity activity) {

		menulistdata = new String[] { activity.getResources().getString(R.string.common_menu_new_daily_text),
				activity.getResources().getString(R.string.common_menu_about_us_text), activity.getResources().getString(R.string.common_menu_help_text),
				activity.getResources().getString(R.string.common_menu_profile_text) };

		slide_me = new SimpleSideDrawer(activity);
		slide_me.setRightBehindContentView(R.layout.common_menu);
		menuListView = (ListView) activity.findViewById(R.id.common_menu_list);

		menuListView.setAdapter(new CommonMenuListAdapter(activity, menulistdata));
	}

	/**
	 * Every toggle installs the item listener again, so until the first toggle this class has set
	 * no item handler on the list.
	 */
	public void toggleRightDrawer(final Activity activity) {

		slide_me.toggleRightDrawer();
		menuitemclick(activity);

	}

	public void closetoggleRightDrawer() {
		this.slide_me.closeRightSide();
		Log.e("", "close click");
	}

	/**
	 * Positions 0 to 3 follow the label order in intializemenu: new daily dialog, about screen,
	 * help screen and profile dialog. Any click then closes the drawer.
	 */
	public void menuitemclick(final Activity activity) {

		menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				if (position == 0)
					StaticConstants
							.getInstance(AddPhotosActivity.this)
							.ShowNewDailyDialog(activity, activity.getResources().getString(R.string.new_daily_dialog_text));

				if (position == 1) {
					menuIntent = new Intent(activity, AboutUsActivity.class);
					activity.startActivity(menuIntent);
				}
				if (position == 2) {
					menuIntent = new Intent(activity, HelpActivity.class);
					activity.startActivity(menuIntent);
				}
				if (position == 3) {
					StaticConstants
							.getInstance(AddPhotosActivity.this)
							.showProfileDialog(activity,
									activity.getResources().getString(R.string.profile_dialog_text), false);
				}
				if (position == 4)
					StaticConstants.getInstance(activity).showConfirmDialog(activity, activity.getResources().getString(R.string.quit_dialog_text));
				closetoggleRightDrawer();
			}
		});
	}

	/**
	 * The menu key toggles the drawer, and the event is still passed to super for default
	 * handling.
	 */
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if (keycode == KeyEvent.KEYCODE_MENU) {
			toggleRightDrawer(this);
		}
		return super.onKeyDown(keycode, event);
	}
}
