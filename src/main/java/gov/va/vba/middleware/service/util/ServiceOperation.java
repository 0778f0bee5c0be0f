package gov.va.vba.middleware.service.util;

/**
 * Operations of the business services that request VADIR data.
 * 
 * 
 */
public enum ServiceOperation {

	/**
	 * value follows the service value in the cache key, so renaming an operation changes every key
	 * built for it.
	 */
	getVTADemographicInfo, getVTASSNInfo,
	getFCMTDemographicInfo, getFCMTSSNInfo,
	getWSMSDemographicInfo, getWSMSSSNInfo,
	getEBenefitsPersonInfo, getEBenefitsContactInfo, getEBenefitsDSInfo, getEBenefitsServicePeriod,
	getESRMilitaryHistory,
	getCH33PersonInfo, getCH33ContactInfo, getCH33ServicePeriods, getCH33KickerInfo,
	getCH33TOEBySponsorId, getCH33TOEByTransfereeId, getCH33PersonSearch;

	/* value of the operation */
	public final String value = name();

}
