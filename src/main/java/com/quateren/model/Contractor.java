/*
 * Data holder for a contractor row: each value goes in through the four-argument constructor or a
 * setter and comes out unchanged through its getter, with no checks.
 */
package com.quateren.model;

/**
 * One row of table_contractor; selected marks it for deletion in the list.
 */
public class Contractor {
	/**
	 * Stays 0 after either constructor until setContractorId is called; it is read back through
	 * getContratorId.
	 */
	private int contractorId;
	private String contractorName;
	private String contractoremployeenum;
	private String contractorWork;
	/**
	 * Job this contractor entry belongs to; 0 when built with the empty constructor.
	 */
	private int jobId;
	/**
	 * Public with no accessor; starts false on every new instance.
	 */
	public boolean selected;

	public Contractor() {
	}

	public Contractor(String contractorName, String contractoremployeenum, String contractorWork,
			int jobId) {
		this.contractorName = contractorName;
		this.contractoremployeenum = contractoremployeenum;
		this.contractorWork = contractorWork;
		this.jobId = jobId;
	}

	public int getContratorId() {
		return contractorId;
	}

	public void setContractorId(int contractorId) {
		this.contractorId = contractorId;
	}

	public String getContractorName() {
		return contractorName;
	}

	public void setContractorName(String contractorName) {
		this.contractorName = contractorName;
	}

	public String getContractoremployeenum() {
		return contractoremployeenum;
	}

	public void setContractoremployeenum(String contractoremployeenum) {
		this.contractoremployeenum = contractoremployeenum;
	}

	public String getContractorWork() {
		return contractorWork;
	}

	public void setContractorWork(String contractorWork) {
		this.contractorWork = contractorWork;
	}

	public int getJobId() {
		return jobId;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}
}
