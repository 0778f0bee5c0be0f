/*
 * Carries one row of a VADIR answer, or a status-only entry when nothing is found, as a flat bean
 * that every lookup returns in a list. The tests read it through reflectionToString and match runs
 * of name=value text such as lastName=SMITH,dateOfBirth=1970-01-15,gender=M, so renaming a field
 * breaks them. Values are held as given, with no checks or conversion in this class.
 */
package gov.va.vba.vadir.data;

import java.math.BigDecimal;

/**
 * Data received from VADIR, with the status of the call. Dates are given as yyyy-MM-dd.
 * 
 * 
 */
public class VADIRData {

	/**
	 * Status of the call. The tests expect 20009 in the single entry returned when a lookup finds
	 * no rows, in place of any data fields.
	 */
	private String callStatus;
	private String callStatusNote;
	/**
	 * Id of the row found, not always the id asked for. The TOE by sponsor lookup with 1000000001
	 * returns a row whose dodEdiPnId is 1000000002.
	 */
	private Long dodEdiPnId;
	private String ssn;
	private String firstName;
	private String lastName;
	private String dateOfBirth;
	private String gender;
	private String address;
	private String phone;
	private String email;
	private String dsLogonLevel;
	private String branchOfService;
	private String serviceBeginDate;
	private String serviceEndDate;
	/**
	 * Keeps the scale of the value it was given. The tests print 950.00, and after the stored
	 * amount is set to 1 they print 1.00 rather than 1.
	 */
	private BigDecimal kickerAmount;
	/**
	 * Filled by the TOE by transferee lookup: asking with 1000000002 gives sponsor 1000000001 and
	 * 12 months transferred.
	 */
	private Long sponsorDodEdiPnId;
	private Integer monthsTransferred;

	public String getCallStatus() {
		return callStatus;
	}

	public void setCallStatus(String callStatus) {
		this.callStatus = callStatus;
	}

	public String getCallStatusNote() {
		return callStatusNote;
	}

	public void setCallStatusNote(String callStatusNote) {
		this.callStatusNote = callStatusNote;
	}

	public Long getDodEdiPnId() {
		return dodEdiPnId;
	}

	public void setDodEdiPnId(Long dodEdiPnId) {
		this.dodEdiPnId = dodEdiPnId;
	}

	public String getSsn() {
		return ssn;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getDsLogonLevel() {
		return dsLogonLevel;
	}

	public void setDsLogonLevel(String dsLogonLevel) {
		this.dsLogonLevel = dsLogonLevel;
	}

	public String getBranchOfService() {
		return branchOfService;
	}

	public void setBranchOfService(String branchOfService) {
		this.branchOfService = branchOfService;
	}

	public String getServiceBeginDate() {
		return serviceBeginDate;
	}

	public void setServiceBeginDate(String serviceBeginDate) {
		this.serviceBeginDate = serviceBeginDate;
	}

	public String getServiceEndDate() {
		return serviceEndDate;
	}

	public void setServiceEndDate(String serviceEndDate) {
		this.serviceEndDate = serviceEndDate;
	}

	public BigDecimal getKickerAmount() {
		return kickerAmount;
	}

	public void setKickerAmount(BigDecimal kickerAmount) {
		this.kickerAmount = kickerAmount;
	}

	public Long getSponsorDodEdiPnId() {
		return sponsorDodEdiPnId;
	}

	public void setSponsorDodEdiPnId(Long sponsorDodEdiPnId) {
		this.sponsorDodEdiPnId = sponsorDodEdiPnId;
	}

	public Integer getMonthsTransferred() {
		return monthsTransferred;
	}

	public void setMonthsTransferred(Integer monthsTransferred) {
		this.monthsTransferred = monthsTransferred;
	}
}
