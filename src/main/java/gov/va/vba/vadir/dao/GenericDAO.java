package gov.va.vba.vadir.dao;

import com.ibatis.sqlmap.client.SqlMapClient;

import gov.va.vba.middleware.exception.VADIRExceptionMessage;
import gov.va.vba.middleware.exception.VADIRServiceException;
import gov.va.vba.middleware.service.input.SearchCriteria;
import gov.va.vba.middleware.service.util.DAOQueryName;
import gov.va.vba.middleware.service.util.Service;
import gov.va.vba.middleware.service.util.ServiceOperation;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to manage construction of queries to be executed against VADIR database.
 * 
 * 
 */

public class GenericDAO {

	private static final Logger logger = LoggerFactory.getLogger(GenericDAO.class);

	/* iBATIS SQL map client */
	private SqlMapClient sqlMapClient;
	
	/* query name for this DAO, kept per thread as each request sets it and reads it back */
	private final ThreadLocal<String> queryName = new ThreadLocal<String>();

	/* DAO result identifier */
	private String daoResultIdentifier = null;

	/**
	 * Method to create the input List of arguments for the query
	 * to be executed against VADIR, and to set the matching query name.
	 * 
	 * @param businessService
	 *            Service enum instance
	 * @param searchCondition
	 *            SearchCriteria instance contains search criteria
	 * @param serviceOperation
	 *            ServiceOperation enum instance
	 * @return List
	 * @throws VADIRServiceException
	 */
	private List<Object> createLoBVADIRQueryInput(Service businessService,
			SearchCriteria searchCondition, ServiceOperation serviceOperation)  throws VADIRServiceException {
		
		// This stays null when no case matches the service and operation. The caller treats null
		// the same as an empty list.
		ArrayList queryInput = null;

		try {
			// Null criteria return null and leave the query name unchanged.
			if (!ObjectUtils.equals(searchCondition, null)) {

				// A null service or operation throws inside the switch. That exception is reported
				// as a ProcessException.
				switch (businessService) {

				case VTA:

					switch (serviceOperation) {
					case getVTADemographicInfo:
						queryInput = new ArrayList<Object>();
						// addIgnoreNull skips a missing SSN, which leaves an empty list that the
						// caller rejects.
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getSsn());
						// The chosen name is kept on this instance, and the caller reads it back
						// through getQueryName after this method returns.
						setQueryName(DAOQueryName.VTA_DEMOGRAPHIC.value);
						break;
					case getVTASSNInfo:
						queryInput = new ArrayList<Object>();
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getDodEdiPnId());
						setQueryName(DAOQueryName.VTA_SSN.value);
						break;
					}
					break;
				case FCMT:

					switch (serviceOperation) {
					case getFCMTDemographicInfo:
						queryInput = new ArrayList<Object>();
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getSsn());
						setQueryName(DAOQueryName.FCMT_DEMOGRAPHIC.value);
						break;
					case getFCMTSSNInfo:
						queryInput = new ArrayList<Object>();
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getDodEdiPnId());
						setQueryName(DAOQueryName.FCMT_SSN.value);
						break;
					}
					break;

				case eBenefits:

					switch (serviceOperation) {

					case getEBenefitsServicePeriod:
						queryInput = new ArrayList<Object>();
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getDodEdiPnId());
						setQueryName(DAOQueryName.EBENEFITS_SERVICE_HISTORY.value);
						break;

					case getEBenefitsPersonInfo:
						queryInput = new ArrayList<Object>();
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getDodEdiPnId());
						setQueryName(DAOQueryName.EBENEFITS_PERSON_INFO.value);
						break;

					case getEBenefitsContactInfo:
						queryInput = new ArrayList<Object>();
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getDodEdiPnId());
						setQueryName(DAOQueryName.EBENEFITS_CONTACT.value);
						break;

					case getEBenefitsDSInfo:
						queryInput = new ArrayList<Object>();
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getDodEdiPnId());
						setQueryName(DAOQueryName.EBENEFITS_DS_INFO.value);
						break;
					}
					break;
				case ESR:
					
					switch (serviceOperation) {

					case getESRMilitaryHistory:

						queryInput = new ArrayList<Object>();
						// addAll keeps null values, so the five parameter positions stay fixed. A
						// missing SSN is still passed as parameter 1.
						CollectionUtils.addAll(queryInput, new Object[] {
								searchCondition.getSsn(),
								searchCondition.getFirstName(),
								searchCondition.getLastName(),
								searchCondition.getDateOfBirth(),
								searchCondition.getGender() });

						setQueryName(DAOQueryName.ESR_MILITARY_HISTORY.value);
						break;
					}
					break;

					case WSMS:

					switch (serviceOperation) {

					case getWSMSDemographicInfo:
						queryInput = new ArrayList<Object>();
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getSsn());
						setQueryName(DAOQueryName.WSMS_DEMOGRAPHIC.value);
						break;
					case getWSMSSSNInfo:
						queryInput = new ArrayList<Object>();
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getDodEdiPnId());
						setQueryName(DAOQueryName.WSMS_SSN.value);
						break;
					}
					break;
						
				case CH33:
					
					switch (serviceOperation) {
					
					case getCH33ContactInfo:
						queryInput = new ArrayList<Object>();
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getDodEdiPnId());
						setQueryName(DAOQueryName.CH33_PERSON_CONTACT.value);
						break;
						
					case getCH33PersonInfo:
						queryInput = new ArrayList<Object>();
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getDodEdiPnId());
						setQueryName(DAOQueryName.CH33_PERSON.value);
						break;
						
					case getCH33ServicePeriods:
						queryInput = new ArrayList<Object>();
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getDodEdiPnId());
						setQueryName(DAOQueryName.CH33_SERVICE_PERIOD.value);
						break;
						
					case getCH33KickerInfo:
						queryInput = new ArrayList<Object>();
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getDodEdiPnId());
						setQueryName(DAOQueryName.CH33_KICKER.value);
						break;
						
					case getCH33TOEBySponsorId:
						queryInput = new ArrayList<Object>();
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getDodEdiPnId());
						setQueryName(DAOQueryName.CH33_TOE_SPONSOR.value);
						break;
						
					case getCH33TOEByTransfereeId:
						queryInput = new ArrayList<Object>();
						CollectionUtils.addIgnoreNull(queryInput, searchCondition.getDodEdiPnId());
						setQueryName(DAOQueryName.CH33_TOE_DEPENDENT.value);
						break;
						
					case getCH33PersonSearch:
						queryInput = new ArrayList<Object>();
						// Missing search types default to 0. All six positions are always filled,
						// in this order.
						CollectionUtils.addAll(queryInput, new Object[] {
								searchCondition.getSsn(),
								searchCondition.getSocialSecurityNumberSrchTyp()==null ? new Integer(0):searchCondition.getSocialSecurityNumberSrchTyp(),
								searchCondition.getFirstName(),
								searchCondition.getLastName(),
								searchCondition.getLastNameSrchTyp()==null ? new Integer(0):searchCondition.getLastNameSrchTyp(),
								searchCondition.getDateOfBirth() });
						setQueryName(DAOQueryName.CH33_PERSON_SEARCH.value);
						break;
					}
					break;
				}
			}
		} catch (Exception e) {
			logger.error("Exception in createLoBVADIRQueryInput() : "+e);
			throw new VADIRServiceException(VADIRExceptionMessage.ProcessException.exceptionMessage);
		}
		return queryInput;
	}

/**
 * Method to create input List of arguments to construct the query executed on VADIR.
 * Falls back to the line-of-business specific input when no generic input is built.
 * 
 * @param businessService
 * Service instance whose attribute value is used to construct query
 * @param searchCondition
 * SearchCriteria instance contains search criteria
 * @param serviceOperation
 * ServiceOperation instance whose attribute value is used to construct query
 * @return List
 * @throws VADIRServiceException
 */
	protected List<Object> createVADIRQueryInput(Service businessService,
			SearchCriteria searchCondition, ServiceOperation serviceOperation) throws VADIRServiceException {
		
		List queryInput = null;

		try {
			if (!ObjectUtils.equals(searchCondition, null)) {

				switch (businessService) {

				case VADIR_GENERIC:

					// This switch has no cases, so the list stays null and the line-of-business
					// input below is always used.
					switch (serviceOperation) {
					}
					break;

				}
			}
		} catch (Exception e) {
			logger.error("Exception in createVADIRQueryInput() : "+e);
			throw new VADIRServiceException(VADIRExceptionMessage.ProcessException.exceptionMessage);
		}

		// A null or empty generic input falls back to the line-of-business builder.
		if (CollectionUtils.isEmpty(queryInput)) {
			queryInput = this.createLoBVADIRQueryInput(businessService, searchCondition, serviceOperation);
		}

		return queryInput;
	}

	/**
	 * @return the sqlMapClient
	 */
	public SqlMapClient getSqlMapClient() {
		return sqlMapClient;
	}

	/**
	 * Method to set the query name to be executed against VADIR.
	 * 
	 * @param queryName
	 */
	public void setQueryName(String queryName) {
		System.out.println("in GenericDAO.setQueryName - queryName = " + queryName);
		this.queryName.set(queryName);
	}

	/**
	 * Method to get the query name.
	 * 
	 * @return String
	 */
	public String getQueryName() {
		return queryName.get();
	}

	/**
	 * Method to get the daoResultIdentifier.
	 * 
	 * @return String
	 */
	public String getDaoResultIdentifier() {
		return daoResultIdentifier;
	}

	/**
	 * Method to set the daoResultIdentifier
	 * 
	 * @param daoResultIdentifier
	 */
	public void setDaoResultIdentifier(String daoResultIdentifier) {
		this.daoResultIdentifier = daoResultIdentifier;
	}

	/**
	 * Method to set the SqlMapClient
	 * 
	 * @param sqlMapClient
	 */
	public void setSqlMapClient(SqlMapClient sqlMapClient) {
		this.sqlMapClient = sqlMapClient;
	}

}
