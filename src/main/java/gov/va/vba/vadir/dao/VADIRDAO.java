package gov.va.vba.vadir.dao;

import gov.va.vba.middleware.exception.VADIRExceptionMessage;
import gov.va.vba.middleware.exception.VADIRServiceException;
import gov.va.vba.middleware.service.input.Facade;
import gov.va.vba.vadir.cache.VADIRCache;
import gov.va.vba.vadir.data.VADIRData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DAO class to perform database operations against VADIR.
 *
 *
 */
public class VADIRDAO {

	private static final Logger logger = LoggerFactory
			.getLogger(VADIRDAO.class);

	/* cache instance of type VADIRCache */
	private VADIRCache vadirCache;

	/* GenericDAO instance */
	private GenericDAO dao;

	/**
	 * Method to get the VADIR data by using the SearchCriteria,
	 * BusinessService and ServiceOperation of the provided request.
	 *
	 * @param searchRequest
	 *            Facade instance
	 * @return VADIRData instances
	 * @throws VADIRServiceException
	 */
	public List<VADIRData> getVADIRData(Facade searchRequest) throws VADIRServiceException {
		System.out.println("in VADIRDAO.getVADIRData in middletier_3 version");
		
		List<VADIRData> vadirData = null;
		List<Object> queryInput = null;
		String mapKey = null;

		try {

			// The key is built before any query. If building it fails, mapKey is still null when
			// the catch blocks remove it.
			mapKey = vadirCache.getCacheMapKey(searchRequest);

			// A cached empty list counts as a hit, because only null means a miss.
			if (ObjectUtils.equals(vadirCache.getData(mapKey), null)) {

				queryInput = dao.createVADIRQueryInput(searchRequest
						.getBusinessService(), searchRequest
						.getSearchCriteria(), searchRequest
						.getServiceOperation());
				
				// An empty input means the service and operation pair had no match, or the id it
				// needs was missing.
				if (CollectionUtils.isEmpty(queryInput)) {
					throw new VADIRServiceException(
							VADIRExceptionMessage.ServiceInputException.exceptionMessage);
				}

				vadirData = executeDBQuery(dao.getQueryName(), queryInput);
				// The list is cached as VADIR returned it. An empty one is never changed: the
				// status entry below goes into a new list on every call.
				vadirCache.putData(mapKey, vadirData);
			} else {
				vadirData = vadirCache.getData(mapKey);
			}

			if (CollectionUtils.isEmpty(vadirData)) {
				vadirData = new ArrayList<VADIRData>();
				VADIRData vadirDataTemp = new VADIRData();
				// An empty result is returned as one entry with this status code and note, not as
				// an empty list.
				vadirDataTemp.setCallStatus("20009");
				vadirDataTemp.setCallStatusNote("No data found in VADIR based on provided input criteria");
				vadirData.add(vadirDataTemp);
			}


		} catch (SQLException sql) {
			logger.error(sql.getMessage());
			// The entry is removed so that a failed lookup is not served from the cache later.
			vadirCache.remove(mapKey);
			// The message starts with the SQL exception text, which lets the validator map it by
			// the names it contains.
			throw new VADIRServiceException(
					VADIRExceptionMessage.SQLException.exceptionMessage.concat(sql
							.getMessage()));

		} catch (VADIRServiceException v) {
			logger.error(v.getMessage());
			vadirCache.remove(mapKey);
			throw v;

		} catch (Exception e) {
			logger.error(e.getMessage());
			vadirCache.remove(mapKey);
			throw new VADIRServiceException(
					VADIRExceptionMessage.ProcessException.exceptionMessage);
		}
		return vadirData;
	}

	/**
	 * Method to execute the query on VADIR data and return List of VADIRData
	 * instances.
	 *
	 * @param queryName to be executed
	 * @param queryInput
	 *            Input to the query
	 * @return List VADIRData instances
	 * @throws SQLException
	 * @throws Exception
	 */
	private List<VADIRData> executeDBQuery(String queryName,
			List<Object> queryInput) throws SQLException, Exception {
		Integer varCountr = 0;
		Map<String, Object> queryOutput = null;

		try {

			queryOutput = new HashMap<String, Object>();

			for (Object temp : queryInput) {
				// Keys are "1", "2" and so on in input order. For example, the ESR input of five
				// values becomes "1" to "5".
				queryOutput.put(new Integer(varCountr + 1).toString(), temp);
				varCountr++;
			}

			// The returned list is not used. Results are read from the parameter map under
			// daoResultIdentifier, so the mapped statement must store them there.
			dao.getSqlMapClient().queryForList(queryName, queryOutput);

			return (List<VADIRData>) queryOutput.get(dao
					.getDaoResultIdentifier());

		} catch (SQLException sql) {
			logger.error("SQL Exception : " + sql);
			throw sql;

		} catch (Exception se) {
			logger.error(se.getMessage());
			throw se;
		}
	}

	/**
	 * Method to set the vadirCache
	 *
	 * @param vadirCache
	 */
	public void setVadirCache(VADIRCache vadirCache) {
		this.vadirCache = vadirCache;
	}

	/**
	 * Method to get the vadirCache
	 *
	 * @return VADIRCache objects
	 */
	public VADIRCache getVadirCache() {
		return vadirCache;
	}

	/**
	 * Method to set the DAO instance
	 *
	 * @param dao
	 */
	public void setDao(GenericDAO dao) {
		this.dao = dao;
	}

	/**
	 * Method to get the DAO instance
	 *
	 * @return GenericDAO
	 */
	public GenericDAO getDao() {
		return this.dao;
	}

}
