/*
 * Builds a PDF report from the image paths passed in the ImageList extra and offers two actions on
 * it: open it in an external PDF viewer, or upload it to Dropbox through UploadData. Both actions
 * look for a file named PdfGeneration.FILENAME plus ".pdf" in the public Downloads directory.
 * Viewing does nothing when that file is absent, and uploading shows a toast instead. The report
 * is regenerated in prepareViewControls, which onResume calls before attaching click listeners.
 */
package com.evroren.dailylogpro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.evroren.dailylogpro.utils.PdfGeneration;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.evroren.dropboxapi.DropBoxListener;
import com.evroren.dropboxapi.FileUtils;
import com.evroren.dropboxapi.UploadData;
import com.quateren.constants.AppConstants;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class UploadPdfActivity extends Activity implements View.OnClickListener{

	private TextView headerTextView,headertextTextView,menuheadertext;
	private TextView viewpdfTextView,uploadpdfTextView;
	private Button viewpdfButton,uploadpdfButton;
	private ImageButton sliderButton;
	private ArrayList<String> imageList;
	
	/**
	 * Request code that onActivityResult compares against.
	 */
	public static final int FILE_SELECT_CODE = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_pdf);
		StaticConstants.getInstance(this).setOrientation(this);
		imageList = new ArrayList<String>();
		// Replaces the empty list just created; it is null when the launching intent carries no
		// ImageList extra, and that value is what generatePDF receives.
		imageList = getIntent().getStringArrayListExtra("ImageList");
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		StaticConstants.getInstance(this).intializemenu(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Called on every resume, so returning from the viewer or from an upload regenerates the
		// PDF and rebinds the views before listeners are set.
		prepareViewControls();
		viewpdfButton.setOnClickListener(this);
		uploadpdfButton.setOnClickListener(this);
		sliderButton.setOnClickListener(this);
	}
	
	private void prepareViewControls(){
		// Generation runs before any view lookup, on each call, using the list captured in
		// onCreate.
		PdfGeneration pdfgenerate = new PdfGeneration();
		pdfgenerate.generatePDF(this,imageList);
		
		headerTextView = (TextView)findViewById(R.id.common_header_textview);
		headertextTextView = (TextView)findViewById(R.id.activity_upload_pdf_header_textview);
		viewpdfTextView = (TextView)findViewById(R.id.activity_upload_pdf_viewpdf_text);
		uploadpdfTextView = (TextView)findViewById(R.id.activity_upload_pdf_upload_text);
		viewpdfButton = (Button)findViewById(R.id.activity_upload_pdf_viewpdf);
		uploadpdfButton = (Button)findViewById(R.id.activity_upload_pdf_upload);
		sliderButton = (ImageButton)findViewById(R.id.common_header_menu);
		menuheadertext = (TextView)findViewById(R.id.common_menu_header);
		
		/*************** Setting Typeface to the Views ***************/
		menuheadertext.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		
		headerTextView.setText("UPLOAD REPORT");
		headerTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		headertextTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		viewpdfTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		uploadpdfTextView.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		viewpdfButton.setText("VIEW PDF REPORT");
		viewpdfButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		uploadpdfButton.setText("UPLOAD TO DROPBOX");
		uploadpdfButton.setTypeface(StaticConstants.getInstance(this).getTypeFace());
		// The static report date is appended after a space to the resource text.
		viewpdfTextView.setText(getResources().getString(R.string.upload_pdf_view_pdf)+" "+AppConstants.reportgeneratedDate);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_upload_pdf_viewpdf:{
			viewPdf();
		}
		break;
		case R.id.activity_upload_pdf_upload:{
			uploadPdf();
		}
		break;
		case R.id.common_header_menu: {
				StaticConstants.getInstance(this).toggleRightDrawer(this);

		}
		break;
		default:
			break;
		}
}
	private void viewPdf(){
		// Same path as uploadPdf. Both depend on PdfGeneration.FILENAME.
		File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS+File.separator).getPath(),PdfGeneration.FILENAME+".pdf");
		// When no report exists at that path, nothing happens and no message is shown.
		if (pdfFile.exists()) {
			Uri path = Uri.fromFile(pdfFile);
			Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
			pdfIntent.setDataAndType(path, "application/pdf");
			// The viewer is launched with FLAG_ACTIVITY_CLEAR_TOP in place of any other flags.
			pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			try{
				startActivity(pdfIntent);
			}catch(ActivityNotFoundException e){
				Toast.makeText(this, "No Application available to view pdf", Toast.LENGTH_LONG).show();
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		 case FILE_SELECT_CODE:
		  // Only a successful pick that returned a Uri is resolved.
		  if (resultCode == RESULT_OK && data.getData() != null) {
		   // Get the Uri of the selected file 
		   Uri uri = data.getData();
		   try {
			// FileUtils turns the chosen Uri into a file path; a URISyntaxException is only
			// printed.
			final String path = FileUtils.getPath(UploadPdfActivity.this, uri);
			File file = new File(path);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		  }
		  break;
		 default:
		  break;
		 }
		 super.onActivityResult(requestCode, resultCode, data);
		}

		public void uploadPdf() {
				File mFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS+ File.separator),PdfGeneration.FILENAME+".pdf");
				if (mFile.exists()) {
					// The upload gets the activity, the mApi handle from the DropBoxListener
					// singleton, the remote path "/" and the report file, and execute starts it.
					UploadData upload = new UploadData(UploadPdfActivity.this,UploadPdfActivity.this,DropBoxListener.getInstance(this).mApi, "/",mFile);
					upload.execute();
				}else {
					// Shown whenever the report file is not present at the Downloads path.
					showToast("Already Uploaded");
				}
	}
		private void showToast(String msg) {
		    Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
		}
		@Override
		public boolean onKeyDown(int keycode, KeyEvent event) {

			if (keycode == KeyEvent.KEYCODE_MENU) {
				StaticConstants.getInstance(this).toggleRightDrawer(this);
			}
			return super.onKeyDown(keycode, event);
		}
		
}
