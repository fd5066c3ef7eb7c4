/*
 * Opens the PDF report screen for a filled-in day and reads the written file back with iText to
 * check its contents. fillTheDay fills AppConstants.pdfHashMap with job, address and weather
 * values and fixes reportgeneratedDate. Each test then opens UploadPdfActivity with photo paths
 * under "ImageList", and the file should then exist in the public Downloads folder under
 * PdfGeneration.FILENAME. The text helper gathers the text of every page and images counts the
 * drawn images on every page.
 */
package com.evroren.dailylogpro.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.UploadPdfActivity;
import com.evroren.dailylogpro.utils.PdfGeneration;
import com.evroren.testsupport.AppTestCase;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;
import com.quateren.constants.AppConstants;
import com.quateren.model.Changes;
import com.quateren.model.Contractor;
import com.quateren.model.Deliveries;
import com.quateren.model.Events;
import com.quateren.model.Inspection;
import com.quateren.model.Safety;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class UploadReportTest extends AppTestCase {

	@Before
	public void fillTheDay() {
		// The job_name value is also the start of the report's file name, checked in the first
		// test.
		AppConstants.pdfHashMap.put("job_name", "Depot_North_12345");
		AppConstants.pdfHashMap.put("project_name", "Depot");
		AppConstants.pdfHashMap.put("client_name", "North");
		AppConstants.pdfHashMap.put("address", "1 Main St,Springfield,IL,12345");
		AppConstants.pdfHashMap.put("temperature", "72");
		AppConstants.pdfHashMap.put("weather", "Sunny Rainy (0.5 in)");
		AppConstants.pdfHashMap.put("site_conditions", "Muddy");
		AppConstants.reportgeneratedDate = "05-Mar-2024 10:15 AM";
	}

	private UploadPdfActivity openReport(ArrayList<String> photos) {
		Intent intent = new Intent().putStringArrayListExtra("ImageList", photos);
		return Robolectric.buildActivity(UploadPdfActivity.class, intent).setup().get();
	}

	/**
	 * FILENAME is read at call time, so this path follows the name of the report built last.
	 */
	private File report() {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
				PdfGeneration.FILENAME + ".pdf");
	}

	/**
	 * PdfReader numbers pages from 1; a newline after each page keeps words at page ends from
	 * running together.
	 */
	private static String text(PdfReader reader) throws Exception {
		StringBuilder text = new StringBuilder();
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
		}
		return text.toString();
	}

	private static int images(PdfReader reader) throws Exception {
		// A one-element array lets the anonymous listener raise a count that the method then
		// returns.
		final int[] count = { 0 };
		PdfReaderContentParser parser = new PdfReaderContentParser(reader);
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			// Only renderImage counts; the text callbacks do nothing.
			parser.processContent(page, new RenderListener() {
				public void renderImage(ImageRenderInfo info) {
					count[0]++;
				}

				public void renderText(TextRenderInfo info) {
				}

				public void beginTextBlock() {
				}

				public void endTextBlock() {
				}
			});
		}
		return count[0];
	}

	@Test
	public void reportHoldsEverySectionOfTheDayAndItsDate() throws Exception {
		AppConstants.contractorHashMap.put(1, new Contractor("Acme Framing", "4", "Walls", 1));
		AppConstants.inspectionHashMap.put(2, new Inspection("Electrical", "Bob Inspector", "No", 1));
		AppConstants.safetyHashMap.put(3, new Safety("No helmet", "Tom Worker", "Warned", 1));
		AppConstants.deliveriesHashMap.put(4, new Deliveries("Steel", "Beams for level two", 1));
		AppConstants.changesHashMap.put(5, new Changes("Window", "Moved north", 1));
		AppConstants.eventsHashMap.put(1, new Events("Crane arrived", 1));
		ArrayList<String> photos = new ArrayList<String>();
		for (int i = 0; i < 2; i++) {
			File photo = File.createTempFile("photo", ".png");
			AddPhotosTest.writePicture(photo);
			photos.add(photo.getAbsolutePath());
		}

		UploadPdfActivity activity = openReport(photos);

		assertTrue(PdfGeneration.FILENAME,
				PdfGeneration.FILENAME.matches("Depot_North_12345_\\d{2}_\\d{2}_\\d{4}_\\d{2}_\\d{2}"));
		File pdf = report();
		assertTrue(pdf.isFile());
		PdfReader reader = new PdfReader(pdf.getAbsolutePath());
		String text = text(reader);
		// One phrase or more from each section, spelled as the report prints them.
		String[] expected = { "Daily Log Pro", "Depot_North_12345", "1 Main St,Springfield,IL,12345",
				"Today's Temprature is 72", "Sunny Rainy (0.5 in)", "Muddy", "Contractors Details", "Acme Framing",
				"Walls", "Inspection Detials", "Bob Inspector", "Infraction Details", "No helmet", "Warned",
				"Deliveries Details", "Beams for level two", "Changes Details", "Moved north",
				"Day's Event Description", "Crane arrived", "Photos Added", "Report has been created on" };
		for (String part : expected) {
			assertTrue("report lacks " + part, text.contains(part));
		}
		// Three images: the logo and the two photos.
		assertEquals("the logo and both photos", 3, images(reader));
		reader.close();
		TextView viewText = (TextView) activity.findViewById(R.id.activity_upload_pdf_viewpdf_text);
		// The screen's text ends with the fixed reportgeneratedDate, so the shown date comes from
		// that field.
		assertTrue(viewText.getText().toString().endsWith("05-Mar-2024 10:15 AM"));
	}

	@Test
	public void emptySectionsAndNoPhotosLeaveTheirHeadingsOut() throws Exception {
		// Only pdfHashMap is filled here, so every section heading and the photo heading must stay
		// out.
		openReport(new ArrayList<String>());

		PdfReader reader = new PdfReader(report().getAbsolutePath());
		String text = text(reader);
		assertTrue(text.contains("Today's Temprature is 72"));
		assertTrue(text.contains("Report has been created on"));
		for (String heading : new String[] { "Contractors Details", "Inspection Detials", "Infraction Details",
				"Deliveries Details", "Changes Details", "Day's Event Description", "Photos Added" }) {
			assertFalse("report shows " + heading, text.contains(heading));
		}
		// With no photos the logo is the only image.
		assertEquals("the logo only", 1, images(reader));
		reader.close();
	}

	@Test
	public void reportThatCannotBeWrittenIsReported() {
		// a folder already holds the report's name, for this minute and the next
		Calendar now = Calendar.getInstance();
		// A folder at each candidate path keeps a file from being written there. Two minutes are
		// covered so the test still holds if the clock turns over before the report is built.
		for (int minute = 0; minute < 2; minute++) {
			String name = "Depot_North_12345_" + new SimpleDateFormat("dd_MM_yyyy_HH_mm").format(now.getTime());
			new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name + ".pdf").mkdirs();
			now.add(Calendar.MINUTE, 1);
		}
		openReport(new ArrayList<String>());

		// Failure shows a toast, and no file ends up at the report's path; a folder there is not a
		// file.
		assertEquals("Could not create the PDF report", ShadowToast.getTextOfLatestToast());
		assertFalse(report().isFile());
	}

	@Test
	public void viewPdfSendsThePdfToAViewerWhileTheFileExists() {
		UploadPdfActivity activity = openReport(new ArrayList<String>());
		assertTrue(report().isFile());

		click(activity, R.id.activity_upload_pdf_viewpdf);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		// The viewer gets the report's file URI with the PDF MIME type.
		assertEquals(Uri.fromFile(report()), view.getData());

		// Once the file is deleted, tapping view starts nothing.
		assertTrue(report().delete());
		click(activity, R.id.activity_upload_pdf_viewpdf);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
