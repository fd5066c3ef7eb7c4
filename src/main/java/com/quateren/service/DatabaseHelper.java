/*
 * Stores jobs, their contractors and their inspections in a local SQLite database and reads them
 * back as model objects. Contractor and inspection rows point to a job only through a shared
 * job_id column, so callers filter, count and bulk-delete them by that value. Each public method
 * opens the database, runs its statement or query, and closes it again, except that getJobsCount
 * leaves it open. The list methods copy all cursor rows into lists before closing. Row ids are
 * assigned by SQLite on insert and come back through the list methods, and the update and
 * delete-by-id methods expect those ids.
 */
package com.quateren.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quateren.model.Contractor;
import com.quateren.model.Inspection;
import com.quateren.model.Job;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "Apps4ConDB";

	// Table names
	private static final String TABLE_CONTRACTORS = "table_contractor";
	/**
	 * Table names are shared by schema creation, upgrade and every query, so renaming one here
	 * changes the table all of them use.
	 */
	private static final String TABLE_JOBS = "table_jobs";
	private static final String TABLE_INSPECTIONS = "table_inspection";

	// Column names
	private static final String KEY_JOB_ID = "job_id";
	/**
	 * Job columns in the order onCreate creates them; getAllJobs reads them by position, job_id at
	 * 0 and these at 1 to 6.
	 */
	private static final String KEY_PROJECT_NAME = "project_name";
	private static final String KEY_CLIENT_NAME = "client_name";
	private static final String KEY_LOCATION = "job_location";
	private static final String KEY_CITY = "job_city";
	private static final String KEY_STATE = "job_state";
	private static final String KEY_ZIP = "job_zip";


	/**
	 * Contractor columns in creation order; getAllContractors reads positions 0 to 3 from these
	 * and position 4 from the shared job_id column.
	 */
	private static final String KEY_CONTRACTOR_ID = "contractor_id";
	private static final String KEY_CONTRACTOR_NAME = "contractor_name";
	private static final String KEY_CONTRACTOR_EMP = "contractor_empnum";
	private static final String KEY_CONTRACTOR_WORK = "contractor_work";

	/**
	 * Inspection columns in creation order; getAllInspections reads positions 0 to 3 from these
	 * and position 4 from job_id.
	 */
	private static final String KEY_INSPECTION_ID = "inspection_id";
	private static final String KEY_INSPECTION_TYPE = "inspection_type";
	private static final String KEY_INSPECTION_PERFORMED = "inspection_performed";
	private static final String KEY_INSPECTION_PASS = "inspection_pass";



	public DatabaseHelper(Context context) {
		// SQLiteOpenHelper runs onCreate on the first open and onUpgrade when the stored version
		// is lower than DATABASE_VERSION; the null factory gives default cursors.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// job_id is INTEGER PRIMARY KEY, so SQLite makes it the rowid and fills it in on insert
		// when left out, as addJob does. Project, client and location are NOT NULL, so an insert
		// missing any of them fails.
		String CREATE_JOBS_TABLE = "CREATE TABLE " + TABLE_JOBS + "("
				+ KEY_JOB_ID + " INTEGER PRIMARY KEY NOT NULL," + KEY_PROJECT_NAME + " TEXT NOT NULL,"
				+KEY_CLIENT_NAME + " TEXT NOT NULL,"
				+KEY_LOCATION + " TEXT NOT NULL,"
				+KEY_CITY + " TEXT,"
				+KEY_STATE + " TEXT,"
				+ KEY_ZIP + " TEXT)";

		// job_id here carries no foreign key constraint; the link to a job exists only through the
		// values callers write.
		String CREATE_CONTRACTORS_TABLE = "CREATE TABLE " + TABLE_CONTRACTORS + "("
				+ KEY_CONTRACTOR_ID + " INTEGER PRIMARY KEY NOT NULL,"
				+ KEY_CONTRACTOR_NAME + " TEXT NOT NULL,"
				+ KEY_CONTRACTOR_EMP + " TEXT NOT NULL,"
				+ KEY_CONTRACTOR_WORK + " TEXT,"
				+ KEY_JOB_ID + " INTEGER"+ ")";

		String CREATE_INSPECTION_TABLE = "CREATE TABLE " + TABLE_INSPECTIONS + "("
				+ KEY_INSPECTION_ID + " INTEGER PRIMARY KEY NOT NULL,"
				+ KEY_INSPECTION_TYPE + " TEXT,"
				+ KEY_INSPECTION_PERFORMED + " TEXT,"
				+ KEY_INSPECTION_PASS + " TEXT,"
				+ KEY_JOB_ID + " INTEGER"+ ")";

		db.execSQL(CREATE_JOBS_TABLE);
		db.execSQL(CREATE_CONTRACTORS_TABLE);
		db.execSQL(CREATE_INSPECTION_TABLE);

	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_JOBS);
		// Upgrading discards every stored row in all three tables before onCreate builds them
		// again empty.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTRACTORS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_INSPECTIONS);

		// Create tables again
		onCreate(db);
	}

	// Adding new one Job
	public void addJob(Job addjob) {
		// No id is put, so SQLite assigns the next rowid. insert reports a failure such as a null
		// project name by returning -1 instead of throwing, and this method returns nothing.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_PROJECT_NAME, addjob.getProjectName());
		values.put(KEY_CLIENT_NAME, addjob.getClientName());
		values.put(KEY_LOCATION, addjob.getJobLocation());
		values.put(KEY_CITY, addjob.getJobCity());
		values.put(KEY_STATE, addjob.getJobState());
		values.put(KEY_ZIP, addjob.getJobZip());

		// Inserting Row
		db.insert(TABLE_JOBS, null, values);
		// 2nd argument is String containing nullColumnHack
		db.close(); // Closing database connection
	}

	public List<Job> getAllJobs() {
		List<Job> jobList = new ArrayList<Job>();
		String selectQuery = "SELECT  * FROM " + TABLE_JOBS;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// moveToFirst is false on an empty table, so the loop is skipped and an empty list is
		// returned. Ids are read as text and parsed, so a row with id 7 gives "7" and then 7.
		if (cursor.moveToFirst()) {
			do {
				Job jobData = new Job();
				jobData.setJobId(Integer.parseInt(cursor.getString(0)));
				jobData.setProjectName(cursor.getString(1));
				jobData.setClientName(cursor.getString(2));
				jobData.setJobLocation(cursor.getString(3));
				jobData.setJobCity(cursor.getString(4));
				jobData.setJobState(cursor.getString(5));
				jobData.setJobZip(cursor.getString(6));

				// Adding job to list
				jobList.add(jobData);
			} while (cursor.moveToNext());
		}
		// The list already holds every row, so closing the cursor and database here leaves callers
		// with plain objects only.
		cursor.close();
		db.close();
		// return job list
		return jobList;
	}

	public int getJobsCount() {
		String countQuery = "SELECT  * FROM " + TABLE_JOBS;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		// getCount reports the number of rows the query returns; three job rows give 3.
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	// Adding new one Contractor
	public void addContractor(Contractor addcontractor) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_CONTRACTOR_NAME, addcontractor.getContractorName());
		values.put(KEY_CONTRACTOR_EMP, addcontractor.getContractoremployeenum());
		values.put(KEY_CONTRACTOR_WORK, addcontractor.getContractorWork());

		// jobId
		values.put(KEY_JOB_ID, addcontractor.getJobId());

		// Inserting Row
		db.insert(TABLE_CONTRACTORS, null, values);
		// 2nd argument is String containing nullColumnHack
		db.close(); // Closing database connection
	}

	public List<Contractor> getAllContractors(int jobid) {
		List<Contractor> contractorList = new ArrayList<Contractor>();
		// jobid is an int, so the clause is plain digits; job 4 gives WHERE job_id=4 and returns
		// only that job's contractors.
		String selectQuery = "SELECT  * FROM " + TABLE_CONTRACTORS
				+ " WHERE " + KEY_JOB_ID
				+ "=" + jobid;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Contractor contractorData = new Contractor();
				contractorData.setContractorId(Integer.parseInt(cursor.getString(0)));
				contractorData.setContractorName(cursor.getString(1));
				contractorData.setContractoremployeenum(cursor.getString(2));
				contractorData.setContractorWork(cursor.getString(3));
				// parseInt needs non-null numeric text in job_id, so each contractor row must have
				// been written with a job id.
				contractorData.setJobId(Integer.parseInt(cursor.getString(4)));

				contractorList.add(contractorData);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		// return contractor list
		return contractorList;
	}

	public void updateContractor(Contractor singlecontractor, int id) {

		SQLiteDatabase db = this.getWritableDatabase();
		// Logs the target id at error level on every call.
		Log.e("contractorid", "id==> " + id);
		ContentValues values = new ContentValues();

		values.put(KEY_CONTRACTOR_NAME, singlecontractor.getContractorName());
		values.put(KEY_CONTRACTOR_EMP, singlecontractor.getContractoremployeenum());
		values.put(KEY_CONTRACTOR_WORK, singlecontractor.getContractorWork());
		values.put(KEY_JOB_ID, singlecontractor.getJobId());

		// The id is quoted as text, e.g. contractor_id = '12'; SQLite applies the column's integer
		// affinity to the text, so row 12 still matches. All four columns are overwritten, job_id
		// included, so the passed contractor must carry its job id.
		db.update(TABLE_CONTRACTORS, values, KEY_CONTRACTOR_ID + " = '" + id
				+ "'", null);

		db.close();

	}

	public int getContractorsCount(int jobid) {
		String countQuery = "SELECT  * FROM " + TABLE_CONTRACTORS + " WHERE " + KEY_JOB_ID
				+ "=" + jobid;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		// Counts only this job's contractors; a job with none gives 0.
		int count = cursor.getCount();
		cursor.close();
		db.close();
		return count;
	}

	public void deleteContractor(ArrayList<Contractor> saveCheckedName) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Each list entry is deleted by its own statement; an empty list deletes nothing, and an
		// id with no matching row simply affects no rows.
		for (int i = 0; i < saveCheckedName.size(); i++) {
			db.delete(TABLE_CONTRACTORS, KEY_CONTRACTOR_ID + " ='"
					+ saveCheckedName.get(i).getContratorId()
					+ "'", null);
		}
		db.close();

	}

	// for edit screen delete single contractor
	public void deleteContractorbyEdit(int contractorId) {
		SQLiteDatabase db = this.getWritableDatabase();

					// Deletes at most one row, since contractor_id is the primary key.
					db.delete(TABLE_CONTRACTORS, KEY_CONTRACTOR_ID + " ='"
							+ contractorId
							+ "'", null);

		db.close();

	}

	public void deleteAllContractors(int jobid) {
		SQLiteDatabase db = this.getWritableDatabase();
		String deleteQuery = "DELETE FROM " + TABLE_CONTRACTORS + " WHERE " + KEY_JOB_ID
				+ "=" + jobid;
		// Removes every contractor of the job in one statement; the job row itself is left in
		// place.
		db.execSQL(deleteQuery);
		db.close();
	}

	////////////////////////////////    Inspections DB functions    /////////////////////

	// Adding new one Inspection
	public void addInspection(Inspection addinspection) {
		// Like addContractor, the id is left for SQLite and job_id ties the row to its job.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_INSPECTION_TYPE, addinspection.getInspectionType());
		values.put(KEY_INSPECTION_PERFORMED, addinspection.getInspectionPerformed());
		values.put(KEY_INSPECTION_PASS, addinspection.getInspectionPass());

		// jobId
		values.put(KEY_JOB_ID, addinspection.getJobId());

		// Inserting Row
		db.insert(TABLE_INSPECTIONS, null, values);
		// 2nd argument is String containing nullColumnHack
		db.close(); // Closing database connection
	}

	public List<Inspection> getAllInspections(int jobid) {
		List<Inspection> inspectionList = new ArrayList<Inspection>();
		String selectQuery = "SELECT  * FROM " + TABLE_INSPECTIONS
				+ " WHERE " + KEY_JOB_ID
				+ "=" + jobid;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// An empty result for the job skips the loop and returns an empty list.
		if (cursor.moveToFirst()) {
			do {
				Inspection inspectionData = new Inspection();
				inspectionData.setInspectionId(Integer.parseInt(cursor.getString(0)));
				inspectionData.setInspectionType(cursor.getString(1));
				inspectionData.setInspectionPerformed(cursor.getString(2));
				inspectionData.setInspectionPass(cursor.getString(3));
				// parseInt needs a non-null numeric job_id, so each inspection row must have been
				// written with a job id.
				inspectionData.setJobId(Integer.parseInt(cursor.getString(4)));

				inspectionList.add(inspectionData);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		// return inspection list
		return inspectionList;
	}

	public void updateInspection(Inspection singleinspection, int id) {

		SQLiteDatabase db = this.getWritableDatabase();
		// Logs the target id at error level on every call.
		Log.e("inspectionid", "id==> " + id);
		ContentValues values = new ContentValues();

		values.put(KEY_INSPECTION_TYPE, singleinspection.getInspectionType());
		values.put(KEY_INSPECTION_PERFORMED, singleinspection.getInspectionPerformed());
		values.put(KEY_INSPECTION_PASS, singleinspection.getInspectionPass());
		values.put(KEY_JOB_ID, singleinspection.getJobId());

		// Same quoted-id match as updateContractor; type, performed, pass and job_id are all
		// replaced from the passed inspection.
		db.update(TABLE_INSPECTIONS, values, KEY_INSPECTION_ID + " = '" + id
				+ "'", null);

		db.close();

	}

	public int getinspectionsCount(int jobid) {
		String countQuery = "SELECT  * FROM " + TABLE_INSPECTIONS + " WHERE " + KEY_JOB_ID
				+ "=" + jobid;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		// Counts only this job's inspections; a job with none gives 0.
		int count = cursor.getCount();
		cursor.close();
		db.close();
		return count;
	}

	public void deleteInspection(ArrayList<Inspection> saveCheckedName) {
		SQLiteDatabase db = this.getWritableDatabase();
		// One delete per selected inspection; an empty list deletes nothing.
		for (int i = 0; i < saveCheckedName.size(); i++) {
			db.delete(TABLE_INSPECTIONS, KEY_INSPECTION_ID + " ='"
					+ saveCheckedName.get(i).getInspectionId()
					+ "'", null);
		}
		db.close();

	}
	// for edit screen delete single inspection
	public void deleteInspectionbyEdit(int inspectionId) {
		SQLiteDatabase db = this.getWritableDatabase();

			// Deletes at most one row, since inspection_id is the primary key.
			db.delete(TABLE_INSPECTIONS, KEY_INSPECTION_ID + " ='"
					+ inspectionId
					+ "'", null);

		db.close();
	}

	// delete all inspections with the given result
	public void deleteInspectionbyResult(String inspectionresult) {
		SQLiteDatabase db = this.getWritableDatabase();

		// The result is bound as an argument, not joined into the SQL, and this delete spans every
		// job. Rows whose pass column is SQL NULL never match = ?, and a null argument turns into
		// the text "null" through String.valueOf.
		db.delete(TABLE_INSPECTIONS, KEY_INSPECTION_PASS + " = ?",
				new String[]{String.valueOf(inspectionresult)});

		db.close();
	}

	public void deleteAllInspections(int jobid) {
		SQLiteDatabase db = this.getWritableDatabase();
		String deleteQuery = "DELETE FROM " + TABLE_INSPECTIONS + " WHERE " + KEY_JOB_ID
				+ "=" + jobid;
		// Removes every inspection of the job in one statement, leaving its job and contractors in
		// place.
		db.execSQL(deleteQuery);
		db.close();
	}

}
