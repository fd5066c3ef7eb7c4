/*
 * Plain mutable data holder for one inspection of a job. Values are kept exactly as set, and no
 * constructor assigns inspectionId, so it reads 0 until setInspectionId is called.
 */
package com.quateren.model;

/**
 * One row of table_inspection; inspectionPass is "Yes" or "No", selected marks it for deletion.
 */
public class Inspection {
	private int inspectionId;
	private String inspectionType;
	private String inspectionPerformed;
	/**
	 * Held as a string, not a boolean, so callers compare it by its text.
	 */
	private String inspectionPass;
	private int jobId;
	/**
	 * Public field with no accessors, read and written directly; every constructor leaves it
	 * false.
	 */
	public boolean selected;

	public Inspection() {
	}

	public Inspection(String inspectionType, String inspectionPerformed, String inspectionPass) {
		this.inspectionType = inspectionType;
		this.inspectionPerformed = inspectionPerformed;
		this.inspectionPass = inspectionPass;
	}

	/**
	 * Chains to the three-argument form, which leaves jobId 0, and then sets jobId.
	 */
	public Inspection(String inspectionType, String inspectionPerformed, String inspectionPass,
			int jobId) {
		this(inspectionType, inspectionPerformed, inspectionPass);
		this.jobId = jobId;
	}

	public int getInspectionId() {
		return inspectionId;
	}

	public void setInspectionId(int inspectionId) {
		this.inspectionId = inspectionId;
	}

	public String getInspectionType() {
		return inspectionType;
	}

	public void setInspectionType(String inspectionType) {
		this.inspectionType = inspectionType;
	}

	public String getInspectionPerformed() {
		return inspectionPerformed;
	}

	public void setInspectionPerformed(String inspectionPerformed) {
		this.inspectionPerformed = inspectionPerformed;
	}

	public String getInspectionPass() {
		return inspectionPass;
	}

	public void setInspectionPass(String inspectionPass) {
		this.inspectionPass = inspectionPass;
	}

	public int getJobId() {
		return jobId;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}
}
