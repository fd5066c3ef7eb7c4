package com.quateren.constants;

import com.quateren.model.Changes;
import com.quateren.model.Contractor;
import com.quateren.model.Deliveries;
import com.quateren.model.Events;
import com.quateren.model.Inspection;
import com.quateren.model.Job;
import com.quateren.model.Safety;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * State of the daily report being built. The current job is jobsArrayList.get(0); the maps hold
 * its report entries (keyed by entry id, events by job id) and pdfHashMap the report's text fields.
 */
public class AppConstants {

	public static ArrayList<Job> jobsArrayList = new ArrayList<Job>();
	public static HashMap<String, String> pdfHashMap = new HashMap<String, String>();

	public static HashMap<Object, Contractor> contractorHashMap = new HashMap<Object, Contractor>();
	public static HashMap<Object, Inspection> inspectionHashMap = new HashMap<Object, Inspection>();
	public static HashMap<Object, Safety> safetyHashMap = new HashMap<Object, Safety>();
	public static HashMap<Object, Events> eventsHashMap = new HashMap<Object, Events>();
	public static HashMap<Object, Deliveries> deliveriesHashMap = new HashMap<Object, Deliveries>();
	public static HashMap<Object, Changes> changesHashMap = new HashMap<Object, Changes>();

	// "dd-MMM-yyyy hh:mm a" time the report was made
	public static String reportgeneratedDate = null;
	// 1 once the Dropbox sign-in has been handled
	public static int flag = 0;
	// end of the trial or subscription, null until read from Parse
	public static Date expirationDate = null;
	// "Yes" while the user is on the trial, "No" once subscribed
	public static String istrial = null;
	// days left until expirationDate
	public static long diffday = 0;
}
