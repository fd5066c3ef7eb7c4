/*
 * Builds a daily site log as a PDF in the device's public Downloads folder. Its inputs are the
 * static maps of AppConstants and a list of photo file paths. generatePDF first copies each
 * non-empty map into the list fields and records an ordered set of section titles in titleList. It
 * then writes a header table, a rule, one section per title and a timestamp footer. The table
 * helpers and addImages read the list fields and imageList filled earlier in the same call, so
 * they are meant to run only from inside generatePDF.
 */
package com.evroren.dailylogpro.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.evroren.dailylogpro.R;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Font.FontFamily;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.quateren.constants.AppConstants;
import com.quateren.model.Changes;
import com.quateren.model.Contractor;
import com.quateren.model.Deliveries;
import com.quateren.model.Events;
import com.quateren.model.Inspection;
import com.quateren.model.Safety;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class PdfGeneration 
{

	/**
	 * Supplies resources for the logo and the photo padding, and the context for error toasts; set
	 * at the start of each generatePDF call.
	 */
	Activity activity;
	/**
	 * Rows for the detail tables, rebuilt empty on every call and filled only from the matching
	 * AppConstants map.
	 */
	List<Contractor> contDetails;
	List<Inspection> inspDetails;
	List<Safety> infrDetails;
	List<Deliveries> deliveriesDetails;
	List<Changes> changesDetails;
	List<Events> eventsDetails;

	/**
	 * Base name, without the .pdf extension, of the most recent report; static so other code can
	 * read it after generatePDF returns.
	 */
	public static String FILENAME; 
	/**
	 * Section title to body text, in print order, since LinkedHashMap keeps insertion order.
	 * Bodies of "Tabel" are never printed, because those titles are routed to a table or the photo
	 * grid instead.
	 */
	private LinkedHashMap<String, String> titleList = new LinkedHashMap<String, String>();
	Image image;
	/**
	 * Photo file paths drawn four per row by addImages; generatePDF points this at the caller's
	 * list.
	 */
	ArrayList<String> imageList=new ArrayList<String>();

	/**
	 * Collects the section data and writes the whole report in one pass; a DocumentException or
	 * FileNotFoundException is reported with a toast rather than thrown to the caller.
	 */
	public void generatePDF(Activity activityInstance, ArrayList<String> imagePaths)
	{
		imageList=imagePaths;
		this.activity=activityInstance;
		contDetails = new ArrayList<Contractor>();
		inspDetails = new ArrayList<Inspection>();
		infrDetails = new ArrayList<Safety>();
		deliveriesDetails = new ArrayList<Deliveries>();
		changesDetails = new ArrayList<Changes>();
		eventsDetails = new ArrayList<Events>();
		// The map is a field, so titles from an earlier call must be dropped before this call adds
		// its own.
		titleList.clear();
		// get value from hash map and add in to linked hash map
		titleList.put("Job Name", AppConstants.pdfHashMap.get("job_name"));
		titleList.put("Project Name", AppConstants.pdfHashMap.get("project_name"));
		titleList.put("Client Name", AppConstants.pdfHashMap.get("client_name"));
		titleList.put("Address", AppConstants.pdfHashMap.get("address"));
		// Only this section wraps its stored value in extra text, so the body reads as a sentence.
		titleList.put("Today's Temprature", "Today's Temprature is "+AppConstants.pdfHashMap.get("temperature"));
		titleList.put("Weather Conditions", AppConstants.pdfHashMap.get("weather"));
		titleList.put("Site Conditions", AppConstants.pdfHashMap.get("site_conditions"));
		
		// Each detail section is added only when its map has entries, so an empty map leaves out
		// both the title and its table.
		if(AppConstants.contractorHashMap.size()>0)
		{
			titleList.put("Contractors Details", "Tabel");
			// Keys are cast to Integer, so a map holding another key type fails here with
			// ClassCastException; rows follow the key set's iteration order.
			Iterator<?> iterator = AppConstants.contractorHashMap.keySet().iterator();  
			while (iterator.hasNext()) {  
				int key =  (Integer) iterator.next();
				// Only the three fields shown in the table are copied into the new Contractor.
				Contractor cont= new Contractor();
				cont.setContractorName(AppConstants.contractorHashMap.get(key).getContractorName());
				cont.setContractoremployeenum(AppConstants.contractorHashMap.get(key).getContractoremployeenum());
				cont.setContractorWork(AppConstants.contractorHashMap.get(key).getContractorWork());
				contDetails.add(cont);
		    }
		}

		if(AppConstants.inspectionHashMap.size()>0)
		{
			titleList.put("Inspection Detials", "Tabel");
			// Same pattern as the contractor block: copy the three displayed fields per entry.
			Iterator<?> iterator = AppConstants.inspectionHashMap.keySet().iterator();  
			while (iterator.hasNext()) {  
				int key =  (Integer) iterator.next();
				Inspection insp= new Inspection();
				insp.setInspectionType(AppConstants.inspectionHashMap.get(key).getInspectionType());
				insp.setInspectionPerformed(AppConstants.inspectionHashMap.get(key).getInspectionPerformed());
				insp.setInspectionPass(AppConstants.inspectionHashMap.get(key).getInspectionPass());
				inspDetails.add(insp);
		    }
		}
		if(AppConstants.safetyHashMap.size()>0)
		{
			titleList.put("Infraction Details", "Tabel");
			Iterator<?> iterator = AppConstants.safetyHashMap.keySet().iterator();  
			while (iterator.hasNext()) {  
				int key =  (Integer) iterator.next();
				Safety safe = new Safety();
				safe.setSafetyName(AppConstants.safetyHashMap.get(key).getSafetyName());
				safe.setSafetyinvolved(AppConstants.safetyHashMap.get(key).getSafetyinvolved());
				safe.setSafetycorrected(AppConstants.safetyHashMap.get(key).getSafetycorrected());
				infrDetails.add(safe);
		    }
		}
		
		// Deliveries and changes carry only a name and a description, matching their two-column
		// tables.
		if(AppConstants.deliveriesHashMap.size()>0)
		{
			titleList.put("Deliveries Details", "Tabel");
			Iterator<?> iterator = AppConstants.deliveriesHashMap.keySet().iterator();  
			while (iterator.hasNext()) {  
				int key =  (Integer) iterator.next();
				Deliveries delivery = new Deliveries();
				delivery.setDeliveryName(AppConstants.deliveriesHashMap.get(key).getDeliveryName());
				delivery.setDeliveryDescription(AppConstants.deliveriesHashMap.get(key).getDeliveryDescription());
				deliveriesDetails.add(delivery);
		    }
		}
		
		if(AppConstants.changesHashMap.size()>0)
		{
			titleList.put("Changes Details", "Tabel");
			Iterator<?> iterator = AppConstants.changesHashMap.keySet().iterator();  
			while (iterator.hasNext()) {  
				int key =  (Integer) iterator.next();
				Changes change = new Changes();
				change.setChangeName(AppConstants.changesHashMap.get(key).getChangeName());
				change.setChangeDescription(AppConstants.changesHashMap.get(key).getChangeDescription());
				changesDetails.add(change);
		    }
		}
		
		// The title is put after the loop because its body needs the first collected event.
		if(AppConstants.eventsHashMap.size()>0)
		{
			Iterator<?> iterator = AppConstants.eventsHashMap.keySet().iterator();  
			while (iterator.hasNext()) {  
				int key =  (Integer) iterator.next();
				Events event = new Events();
				event.setEventDescription(AppConstants.eventsHashMap.get(key).getEventDescription());
				eventsDetails.add(event);
		    }
			// Every event is collected, but only the first one's description becomes the body of
			// this section.
			titleList.put("Day's Event Description", eventsDetails.get(0).getEventDescription());
		}
		
		// Added last, so the photo grid follows every other section.
		if(imageList.size()>0)
		{
			titleList.put("Photos Added", "Tabel");	
		}

		Document document = new Document();
		// The name is the job name, date and time joined by underscores. replaceAll then turns
		// every non-word character into an underscore, so a job "Site A/2" at 14:30 ends in
		// Site_A_2_..._14_30, with the date's dashes replaced too.
		String filename = AppConstants.pdfHashMap.get("job_name");
		Calendar calender = Calendar.getInstance();
		// Minute precision means two reports for the same job within one minute share a name, and
		// FileOutputStream replaces the earlier file.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
		String fileformattedDate = simpleDateFormat.format(calender .getTime());
		SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm");
		String fileformattedTime = simpleTimeFormat.format(calender.getTime());
		filename=filename+"_"+fileformattedDate+"_"+fileformattedTime;
		filename=filename.replaceAll("\\W", "_");
		FILENAME=filename;
		Log.e("PDF GENERATION","=====> "+FILENAME);

		File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename+".pdf");
		try {
			// The writer must be attached before open(), and the file is only finished by close()
			// at the end of this block.
			PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
			document.open();

			// Two-row header: logo beside the title, then a grey line of text beside an empty
			// cell.
			PdfPTable table = new PdfPTable(2);
			table.setWidthPercentage(100);

			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// The logo is decoded to a Bitmap and re-encoded as PNG bytes because iText's Image
			// takes encoded image data; PNG is lossless, so the quality value 100 has no effect.
			Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.activity_startpage_logo);
			bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			Image image;
			try {
				image = Image.getInstance(stream.toByteArray());
			} catch (MalformedURLException e1) {
				image=null;
				e1.printStackTrace();
			} catch (IOException e1) {
				image=null;
				e1.printStackTrace();
			}
			image.setAlignment(Image.LEFT);

			// Equal weights give each column half the page width.
			float[] columnWidths = new float[] {12f, 12f};
			table.setWidths(columnWidths);
			// The true flag scales the logo to fit the cell.
			PdfPCell cell1 = new PdfPCell(image,true);
			cell1.setBorder(Rectangle.NO_BORDER);
			cell1.setBorderWidth(0);
			cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell1.setVerticalAlignment(Element.ALIGN_BOTTOM);

			Font f1 = new Font(FontFamily.HELVETICA, 22, Font.NORMAL, new BaseColor(Color.parseColor("#273890")));
			Paragraph p=new Paragraph("Sample Vendor"+"\nDaily Log Pro",f1);
			p.setAlignment(Element.ALIGN_RIGHT);
			PdfPCell cell2 = new PdfPCell(p);
			cell2.setBorder(Rectangle.NO_BORDER);
			cell2.setBorderWidth(0);
			cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell2.setVerticalAlignment(Element.ALIGN_BOTTOM);

			table.addCell(cell1);
			table.addCell(cell2);

			Font f2 = new Font(FontFamily.HELVETICA, 15, Font.NORMAL, new BaseColor(Color.parseColor("#808080")));
			PdfPCell cell31 = new PdfPCell(new Paragraph("www.vendor.example",f2));
			cell31.setBorder(Rectangle.NO_BORDER);
			cell31.setBorderWidth(0);
			cell31.setVerticalAlignment(Element.ALIGN_TOP);

			// The empty cell completes the second row; iText's PdfPTable does not render a row
			// that has fewer cells than columns.
			PdfPCell cell4 = new PdfPCell(new Paragraph("",f1));
			cell4.setBorder(Rectangle.NO_BORDER);
			cell4.setBorderWidth(0);
			cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell4.setVerticalAlignment(Element.ALIGN_TOP);

			table.addCell(cell31);
			table.addCell(cell4);
			table.setSpacingAfter(20f);
			document.add(table);

			// Arguments are line width 5, full page width, grey colour, centred, with no vertical
			// offset.
			LineSeparator ls = new LineSeparator(5, 100, new BaseColor(Color.parseColor("#808080")), Element.ALIGN_CENTER, 0.0f);
			document.add(ls);

			document.add( Chunk.NEWLINE );

			Font f3 = new Font(FontFamily.HELVETICA, 20, Font.NORMAL, new BaseColor(Color.parseColor("#273890")));
			Font f4 = new Font(FontFamily.HELVETICA, 15, Font.NORMAL);
			// Keys are copied to an array so the loop can read each title and its body in
			// insertion order.
			String[] keysArray = new String[titleList.keySet().size()];
			keysArray = titleList.keySet().toArray(keysArray);
			for (int i=0; i<keysArray.length; i++) 
			{
				// The title paragraph is always added; p2 is added only in the final else, so the
				// placeholder bodies of table sections never appear.
				Paragraph p1=new Paragraph(keysArray[i],f3);
				Paragraph p2=new Paragraph(titleList.get(keysArray[i]),f4);
				p1.setAlignment(Element.ALIGN_LEFT);
				p2.setAlignment(Element.ALIGN_LEFT);
				document.add(p1);
				// Matching uses the exact titles put into titleList above, spellings included, so
				// a title changed in one place and not the other falls through to the else and
				// prints its placeholder body.
				if(keysArray[i].equalsIgnoreCase("Contractors Details"))
				{
					// The header count sets the helper's column count and the range of the index
					// that picks each getter.
					String[] headerArray={"Name","No of Employees","Description"};
					addContractorDetailTable(document, headerArray, contDetails);
				}
				else if(keysArray[i].equalsIgnoreCase("Inspection Detials"))
				{
					String[] headerArray={"Type","Person Performed","Did Pass"};
					addInspectionDetailTable(document, headerArray, inspDetails);
				}
				else if(keysArray[i].equalsIgnoreCase("Infraction Details"))
				{
					String[] headerArray={"Infraction","Person Involved","How Corrected"};
					addInfractionDetailTable(document, headerArray, infrDetails);
				}
				else if(keysArray[i].equalsIgnoreCase("Deliveries Details"))
				{
					String[] headerArray={"Name","Description"};
					addDeliveriesDetailTable(document, headerArray, deliveriesDetails);
				}
				else if(keysArray[i].equalsIgnoreCase("Changes Details"))
				{
					String[] headerArray={"Name","Description"};
					addChangesDetailTable(document, headerArray, changesDetails);
				}
				else if(keysArray[i].equalsIgnoreCase("Photos Added"))
				{
					addImages(document);
				}
				else
				{
					document.add(p2);
				}
			}

			Calendar c = Calendar.getInstance();
			// Z adds the zone offset, for example +0530, right after the minutes.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mmZ");
			String formattedDate = df.format(c.getTime());
			Paragraph footer=new Paragraph("Report has been created on "+formattedDate,f3);
			document.add(footer);
			
			// Closing writes out the finished PDF; it runs only when every earlier add in this
			// block succeeded.
			document.close();
			
		} catch (DocumentException e) {
			// A report cut short is not left behind to be viewed or uploaded.
			e.printStackTrace();
			pdfFile.delete();
			Toast.makeText(activity, "Could not create the PDF report", Toast.LENGTH_LONG).show();
		} catch (FileNotFoundException e) {
			// Raised when the output file cannot be opened for writing, before any content was
			// added.
			e.printStackTrace();
			Toast.makeText(activity, "Could not create the PDF report", Toast.LENGTH_LONG).show();
		}

	
	}
	
	

	

	/**
	 * Lays the photos out four to a row, each cell a fixed 100 points high. Every
	 * DocumentException here is only logged, so a failing step leaves part of the grid out while
	 * the report carries on.
	 */
	private void addImages(Document document1) {
		try {
			// A blank line separates the section title from the grid.
			document1.add( Chunk.NEWLINE );
		} catch (DocumentException e2) {
			e2.printStackTrace();
		}
		PdfPTable table = new PdfPTable(4);
		table.setWidthPercentage(100);
		table.setSpacingBefore(20f);
		try {
			table.setWidths(new float[] {1f, 1f, 1f, 1f});
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}

		// Photos left over after full rows of four; a non-zero value means the last row needs
		// blank cells.
		int remainder=imageList.size()%4;
		int blankcount=0;
		for (int i = 0; i<imageList.size();i++ ) 
		{
			// An image that cannot be read leaves its cell blank.
			Image image=null;
			try {
				image=Image.getInstance(imageList.get(i));
			} catch (BadElementException e) {
				e.printStackTrace();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The true flag scales each photo into its cell; a null image still takes a cell,
			// keeping the grid positions.
			PdfPCell cellOne = new PdfPCell(image,true);
			cellOne.setFixedHeight(100);
			cellOne.setBorder(Rectangle.NO_BORDER);
			cellOne.setBorderWidth(0);
			// getDimension returns the resource value converted to pixels, used here as padding on
			// every side.
			cellOne.setPadding(activity.getResources().getDimension(R.dimen.pdf_image_top_padding));
			table.addCell(cellOne);
		}
		// pad the last row with empty cells so it has four columns
		if(remainder!=0)
		{
			// The first i in 1..3 that makes the count a multiple of 4 equals 4 minus remainder.
			for (int i = 1; i <= 3; i++) {
				if((imageList.size()+i)%4 == 0)
				{
					blankcount=i;
					break;
				}
			}
			for (int i = 0; i < blankcount; i++) {
				// Blank cells hold a single space with padding 12 rather than the photo cells'
				// fixed height.
				PdfPCell celltwo = new PdfPCell(new Phrase(" "));
				celltwo.setBorder(Rectangle.NO_BORDER);
				celltwo.setBorderWidth(0);
				celltwo.setPadding(12);
				table.addCell(celltwo);	
			}
		}
		try {
			document1.add(table);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Draws one grey bold header row, then one row per contractor. The column count comes from
	 * headerArray, and index 0, 1 and 2 pick the name, employee count and work. An empty list
	 * yields only the header row.
	 */
	private void addContractorDetailTable(Document document1, String[] headerArray,List<Contractor> contractorDetails)
	{

		PdfPTable contractorDetailTable = new PdfPTable(headerArray.length);
		contractorDetailTable.setWidthPercentage(100); 
		contractorDetailTable.setSpacingBefore(10f);

		Font f0 = new Font(FontFamily.HELVETICA, 15, Font.BOLD);
		Font f1 = new Font(FontFamily.HELVETICA, 15, Font.NORMAL);
		for(String header : headerArray) 
		{
			// Header
			PdfPCell cell1 = new PdfPCell(new Paragraph(header, f0));
			cell1.setBackgroundColor(BaseColor.GRAY);
			cell1.setPadding(5);
			contractorDetailTable.addCell(cell1);
		}

		for(Contractor contractor : contractorDetails) 
		{
			// Cells are added in column order, and PdfPTable wraps to a new row once every column
			// is filled.
			for (int i = 0; i < headerArray.length; i++) 
			{
				//Details
				// Name
				if(i==0)
				{
					PdfPCell name = new PdfPCell(new Paragraph(contractor.getContractorName(),f1));
					name.setPadding(5);
					contractorDetailTable.addCell(name);
				}
				else if(i==1)
				{
					PdfPCell emp = new PdfPCell(new Paragraph(contractor.getContractoremployeenum(),f1));
					emp.setPadding(5);
					contractorDetailTable.addCell(emp);
				}
				else if(i==2)
				{
					PdfPCell desc = new PdfPCell(new Paragraph(contractor.getContractorWork(),f1));
					desc.setPadding(5);
					contractorDetailTable.addCell(desc);
				}
			}
		}

		// A DocumentException is only logged, so the report continues without this table.
		try {
			document1.add(contractorDetailTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}



	/**
	 * Same layout as the contractor table; indexes 0 to 2 pick the inspection type, who performed
	 * it and whether it passed.
	 */
	private void addInspectionDetailTable(Document document1, String[] headerArray,List<Inspection> inspectionDetails)
	{
		PdfPTable inspectionDetailTable = new PdfPTable(headerArray.length);
		inspectionDetailTable.setWidthPercentage(100);
		inspectionDetailTable.setSpacingBefore(10f);

		Font f0 = new Font(FontFamily.HELVETICA, 15, Font.BOLD);
		Font f1 = new Font(FontFamily.HELVETICA, 15, Font.NORMAL);
		for(String header : headerArray) 
		{
			// Header
			PdfPCell cell1 = new PdfPCell(new Paragraph(header,f0));
			cell1.setBackgroundColor(BaseColor.GRAY);
			cell1.setPadding(5);
			inspectionDetailTable.addCell(cell1);
		}

		for(Inspection inspection: inspectionDetails) 
		{
			for (int i = 0; i < headerArray.length; i++) 
			{
				//Details
				if(i==0)
				{
					PdfPCell type = new PdfPCell(new Paragraph(inspection.getInspectionType(),f1));
					type.setPadding(5);
					inspectionDetailTable.addCell(type);
				}
				else if(i==1)
				{
					PdfPCell personPerformed = new PdfPCell(new Paragraph(inspection.getInspectionPerformed(),f1));
					personPerformed.setPadding(5);
					inspectionDetailTable.addCell(personPerformed);
				}
				else if(i==2)
				{
					PdfPCell didPass= new PdfPCell(new Paragraph(inspection.getInspectionPass(),f1));
					didPass.setPadding(5);
					inspectionDetailTable.addCell(didPass);
				}
			}
		}

		try {
			document1.add(inspectionDetailTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same layout as the contractor table; indexes 0 to 2 pick the infraction, the person involved
	 * and how it was corrected.
	 */
	private void addInfractionDetailTable(Document document1, String[] headerArray,List<Safety> infractionDetails)
	{

		PdfPTable infractionDetailTable = new PdfPTable(headerArray.length);
		infractionDetailTable.setWidthPercentage(100); 
		infractionDetailTable.setSpacingBefore(10f);

		Font f0 = new Font(FontFamily.HELVETICA, 15, Font.BOLD);
		Font f1 = new Font(FontFamily.HELVETICA, 15, Font.NORMAL);
		for(String header : headerArray) 
		{
			// Header
			PdfPCell cell1 = new PdfPCell(new Paragraph(header,f0));
			cell1.setBackgroundColor(BaseColor.GRAY);
			cell1.setPadding(5);
			infractionDetailTable.addCell(cell1);
		}

		for(Safety infraction : infractionDetails) 
		{
			for (int i = 0; i < headerArray.length; i++) 
			{
				//Details
				// Name
				if(i==0)
				{
					PdfPCell infract = new PdfPCell(new Paragraph(infraction.getSafetyName(),f1));
					infract.setPadding(5);
					infractionDetailTable.addCell(infract);
				}
				else if(i==1)
				{
					PdfPCell personInvolved = new PdfPCell(new Paragraph(infraction.getSafetyinvolved(),f1));
					personInvolved.setPadding(5);
					infractionDetailTable.addCell(personInvolved);
				}
				else if(i==2)
				{
					PdfPCell howCorrected= new PdfPCell(new Paragraph(infraction.getSafetycorrected(),f1));
					howCorrected.setPadding(5);
					infractionDetailTable.addCell(howCorrected);
				}
			}
		}

		try {
			document1.add(infractionDetailTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Two-column form of the same layout; index 0 is the delivery name and index 1 its
	 * description, and an empty list leaves only the header row.
	 */
	private void addDeliveriesDetailTable(Document document1, String[] headerArray,List<Deliveries> deliveriesDetails)
	{

		PdfPTable deliveriesDetailTable = new PdfPTable(headerArray.length);
		deliveriesDetailTable.setWidthPercentage(100); 
		deliveriesDetailTable.setSpacingBefore(10f);

		Font f0 = new Font(FontFamily.HELVETICA, 15, Font.BOLD);
		Font f1 = new Font(FontFamily.HELVETICA, 15, Font.NORMAL);
		for(String header : headerArray) 
		{
			// Header
			PdfPCell cell1 = new PdfPCell(new Paragraph(header,f0));
			cell1.setBackgroundColor(BaseColor.GRAY);
			cell1.setPadding(5);
			deliveriesDetailTable.addCell(cell1);
		}

		for(Deliveries deliveries : deliveriesDetails) 
		{
			for (int i = 0; i < headerArray.length; i++) 
			{
				//Details
				// Name
				if(i==0)
				{
					PdfPCell name = new PdfPCell(new Paragraph(deliveries.getDeliveryName(),f1));
					name.setPadding(5);
					deliveriesDetailTable.addCell(name);
				}
				else if(i==1)
				{
					PdfPCell description = new PdfPCell(new Paragraph(deliveries.getDeliveryDescription(),f1));
					description.setPadding(5);
					deliveriesDetailTable.addCell(description);
				}
			}
		}

		try {
			document1.add(deliveriesDetailTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Two-column form of the same layout; index 0 is the change name and index 1 its description,
	 * and an empty list leaves only the header row.
	 */
	private void addChangesDetailTable(Document document1, String[] headerArray,List<Changes> changesDetails)
	{

		PdfPTable changesDetailTable = new PdfPTable(headerArray.length);
		changesDetailTable.setWidthPercentage(100); 
		changesDetailTable.setSpacingBefore(10f);

		Font f0 = new Font(FontFamily.HELVETICA, 15, Font.BOLD);
		Font f1 = new Font(FontFamily.HELVETICA, 15, Font.NORMAL);
		for(String header : headerArray) 
		{
			// Header
			PdfPCell cell1 = new PdfPCell(new Paragraph(header,f0));
			cell1.setBackgroundColor(BaseColor.GRAY);
			cell1.setPadding(5);
			changesDetailTable.addCell(cell1);
		}

		for(Changes changes : changesDetails) 
		{
			for (int i = 0; i < headerArray.length; i++) 
			{
				//Details
				// Name
				if(i==0)
				{
					PdfPCell name = new PdfPCell(new Paragraph(changes.getChangeName(),f1));
					name.setPadding(5);
					changesDetailTable.addCell(name);
				}
				else if(i==1)
				{
					PdfPCell description = new PdfPCell(new Paragraph(changes.getChangeDescription(),f1));
					description.setPadding(5);
					changesDetailTable.addCell(description);
				}
			}
		}

		try {
			document1.add(changesDetailTable);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}

}
