/*
 * Plain mutable data holder for one safety infraction, tied to its job by the jobId number;
 * nothing is validated, and the no-argument constructor leaves every field null or 0.
 */
package com.quateren.model;

/**
 * A safety infraction of a job: what it was, who was involved and who corrected it.
 */
public class Safety {
	private String safetyName;
	/**
	 * The lower-case spelling carries into the accessors, so callers use getSafetyinvolved and
	 * setSafetyinvolved, and likewise getSafetycorrected and setSafetycorrected.
	 */
	private String safetyinvolved;
	private String safetycorrected;
	private int jobId;

	public Safety() {
	}

	public Safety(String safetyName, String safetyinvolved, String safetycorrected, int jobId) {
		this.safetyName = safetyName;
		this.safetyinvolved = safetyinvolved;
		this.safetycorrected = safetycorrected;
		this.jobId = jobId;
	}

	public String getSafetyName() {
		return safetyName;
	}

	public void setSafetyName(String safetyName) {
		this.safetyName = safetyName;
	}

	public String getSafetyinvolved() {
		return safetyinvolved;
	}

	public void setSafetyinvolved(String safetyinvolved) {
		this.safetyinvolved = safetyinvolved;
	}

	public String getSafetycorrected() {
		return safetycorrected;
	}

	public void setSafetycorrected(String safetycorrected) {
		this.safetycorrected = safetycorrected;
	}

	public int getJobId() {
		return jobId;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}
}
