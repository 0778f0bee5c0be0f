package gov.va.vba.middleware.service.util;

/**
 * Business services that request VADIR data.
 * 
 * 
 */
public enum Service {

	/**
	 * value starts the cache key, e.g. CH33 in CH33getCH33PersonSearch.
	 */
	VTA, FCMT, eBenefits, ESR, WSMS, CH33, VADIR_GENERIC;

	/* value of the service */
	public final String value = name();

}
