package gov.va.vba.middleware.service.util;

/**
 * Names of the queries executed against VADIR. A value is the id of its
 * statement in the iBATIS SQL map.
 * 
 * 
 */
public enum DAOQueryName {

	/**
	 * Each value is used as a statement id. A rename must match the SQL map exactly, e.g.
	 * CH33_TOE_DEPENDENT.
	 */
	VTA_DEMOGRAPHIC, VTA_SSN,
	FCMT_DEMOGRAPHIC, FCMT_SSN,
	WSMS_DEMOGRAPHIC, WSMS_SSN,
	EBENEFITS_PERSON_INFO, EBENEFITS_CONTACT, EBENEFITS_DS_INFO, EBENEFITS_SERVICE_HISTORY,
	ESR_MILITARY_HISTORY,
	CH33_PERSON, CH33_PERSON_CONTACT, CH33_SERVICE_PERIOD, CH33_KICKER,
	CH33_TOE_SPONSOR, CH33_TOE_DEPENDENT, CH33_PERSON_SEARCH;

	/* value of the query name */
	public final String value = name();

}
