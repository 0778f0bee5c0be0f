/*
 * Holds the fields a VADIR request may search by, each left null until set. The example caller
 * sets them by property name from name=value words, so renaming a property changes the request
 * syntax.
 */
package gov.va.vba.middleware.service.input;

/**
 * Criteria to search VADIR with. Dates are given as yyyy-MM-dd.
 * 
 * 
 */
public class SearchCriteria {

	private String ssn;
	/**
	 * A Long, so the example caller's text 7 is converted on setting; when unset it stays null and
	 * leaves an empty place in the cache key.
	 */
	private Long dodEdiPnId;
	private String firstName;
	private String lastName;
	private String dateOfBirth;
	private String gender;
	/**
	 * Search-type flags. GenericDAOTest expects an unset flag to be sent as 0. With both set to 1,
	 * VADIRDAOTest finds ssn 123456789, last name SMITH from ssn 6789 and last name SMI.
	 */
	private Integer socialSecurityNumberSrchTyp;
	private Integer lastNameSrchTyp;

	public String getSsn() {
		return ssn;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	public Long getDodEdiPnId() {
		return dodEdiPnId;
	}

	public void setDodEdiPnId(Long dodEdiPnId) {
		this.dodEdiPnId = dodEdiPnId;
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

	public Integer getSocialSecurityNumberSrchTyp() {
		return socialSecurityNumberSrchTyp;
	}

	public void setSocialSecurityNumberSrchTyp(Integer socialSecurityNumberSrchTyp) {
		this.socialSecurityNumberSrchTyp = socialSecurityNumberSrchTyp;
	}

	public Integer getLastNameSrchTyp() {
		return lastNameSrchTyp;
	}

	public void setLastNameSrchTyp(Integer lastNameSrchTyp) {
		this.lastNameSrchTyp = lastNameSrchTyp;
	}
}
