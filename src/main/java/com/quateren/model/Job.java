/*
 * Plain mutable data holder for one job: its id, project and client names, and a street address
 * split into location, city, state and zip. Every address part, the zip included, is a string, so
 * leading zeros or blanks are kept as entered. The seven-argument constructor chains to the
 * six-argument one and then sets jobId.
 */
package com.quateren.model;

/**
 * One row of table_jobs.
 */
public class Job {
	private int jobId;
	private String projectName;
	private String clientName;
	private String jobLocation;
	private String jobCity;
	private String jobState;
	private String jobZip;

	public Job() {
	}

	/**
	 * Leaves jobId 0; use the longer form or setJobId once the id is known.
	 */
	public Job(String projectName, String clientName, String jobLocation, String jobCity,
			String jobState, String jobZip) {
		this.projectName = projectName;
		this.clientName = clientName;
		this.jobLocation = jobLocation;
		this.jobCity = jobCity;
		this.jobState = jobState;
		this.jobZip = jobZip;
	}

	public Job(int jobId, String projectName, String clientName, String jobLocation,
			String jobCity, String jobState, String jobZip) {
		this(projectName, clientName, jobLocation, jobCity, jobState, jobZip);
		this.jobId = jobId;
	}

	public int getJobId() {
		return jobId;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getJobLocation() {
		return jobLocation;
	}

	public void setJobLocation(String jobLocation) {
		this.jobLocation = jobLocation;
	}

	public String getJobCity() {
		return jobCity;
	}

	public void setJobCity(String jobCity) {
		this.jobCity = jobCity;
	}

	public String getJobState() {
		return jobState;
	}

	public void setJobState(String jobState) {
		this.jobState = jobState;
	}

	public String getJobZip() {
		return jobZip;
	}

	public void setJobZip(String jobZip) {
		this.jobZip = jobZip;
	}
}
