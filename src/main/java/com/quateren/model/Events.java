/*
 * Plain mutable data holder pairing a free-text account of a job's events with that job's jobId;
 * the no-argument constructor leaves the description null and jobId 0, and nothing is validated.
 */
package com.quateren.model;

/**
 * The description of the day's events on a job.
 */
public class Events {
	private String eventDescription;
	private int jobId;

	public Events() {
	}

	public Events(String eventDescription, int jobId) {
		this.eventDescription = eventDescription;
		this.jobId = jobId;
	}

	public String getEventDescription() {
		return eventDescription;
	}

	public void setEventDescription(String eventDescription) {
		this.eventDescription = eventDescription;
	}

	public int getJobId() {
		return jobId;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}
}
