/*
 * Plain mutable data holder for one delivery, tied to a job only by the jobId number. No value is
 * checked, so null or empty strings are stored as given.
 */
package com.quateren.model;

/**
 * A delivery to a job site: its name and description.
 */
public class Deliveries {
	private String deliveryName;
	private String deliveryDescription;
	/**
	 * Stays 0 when the no-argument constructor is used and setJobId is never called.
	 */
	private int jobId;

	public Deliveries() {
	}

	public Deliveries(String deliveryName, String deliveryDescription, int jobId) {
		this.deliveryName = deliveryName;
		this.deliveryDescription = deliveryDescription;
		this.jobId = jobId;
	}

	public String getDeliveryName() {
		return deliveryName;
	}

	public void setDeliveryName(String deliveryName) {
		this.deliveryName = deliveryName;
	}

	public String getDeliveryDescription() {
		return deliveryDescription;
	}

	public void setDeliveryDescription(String deliveryDescription) {
		this.deliveryDescription = deliveryDescription;
	}

	public int getJobId() {
		return jobId;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}
}
