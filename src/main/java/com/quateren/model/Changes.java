/*
 * Holder for one change entry; the no-argument constructor leaves both texts null and jobId 0
 * until the setters fill them.
 */
package com.quateren.model;

/**
 * A change made on a job: its name and description.
 */
public class Changes {
	private String changeName;
	private String changeDescription;
	/**
	 * Id of the job the change belongs to, left at 0 by the empty constructor.
	 */
	private int jobId;

	public Changes() {
	}

	public Changes(String changeName, String changeDescription, int jobId) {
		this.changeName = changeName;
		this.changeDescription = changeDescription;
		this.jobId = jobId;
	}

	public String getChangeName() {
		return changeName;
	}

	public void setChangeName(String changeName) {
		this.changeName = changeName;
	}

	public String getChangeDescription() {
		return changeDescription;
	}

	public void setChangeDescription(String changeDescription) {
		this.changeDescription = changeDescription;
	}

	public int getJobId() {
		return jobId;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}
}
