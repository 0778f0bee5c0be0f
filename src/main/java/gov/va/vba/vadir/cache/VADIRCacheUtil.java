package gov.va.vba.vadir.cache;

import gov.va.vba.middleware.service.input.Facade;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * An implementation of the LinkedHashMap with all underlying methods
 * that can be overridden by any subclasses
 *
 *
 */
public class VADIRCacheUtil extends LinkedHashMap<Object, Object> {

	private static final long serialVersionUID = -8347319655871447642L;
	/** maximum number of elements in the cache */
	private String numberOfElements;
	/** initial capacity of the cache */
	private static final String capacity = "150";

	/**
	 * Creates an Instance of VADIRCacheUtil with initial capacity set to 150
	 */
	public VADIRCacheUtil() {
		// "150" becomes the initial table size. It is separate from the eviction limit held in
		// numberOfElements.
		super(NumberUtils.toInt(capacity));

		// The field has no initializer, so at this point it is always null and the limit becomes
		// 25. The setter can change it afterwards.
		if (StringUtils.isEmpty(numberOfElements)
				|| !NumberUtils.isNumber(numberOfElements)) {

			numberOfElements = "25";
		}
	}

	/**
	 * Method to clear the cache
	 */
	public void clear() {
		super.clear();
	}

	/**
	 * Method to check if the cache contains the value specified.
	 * boolean true/false based on cache contains the value or not
	 */
	public boolean containsValue(Object value) {
		return super.containsValue(value);
	}

	/**
	 * return the value from the cache corresponding to the key specified.
	 *
	 * @param key
	 *            String value form which the value should be retrieved
	 * @return Object corresponding to the key specified
	 */
	public Object get(Object key) {
		return super.get(key);
	}

	/**
	 * Method to put the key-value combination in to the cache
	 * and return the passed value.
	 *
	 * @param key
	 *            Key to be added to the cache
	 * @param value
	 *            value to be added to the cache
	 */
	public Object put(Object key, Object value) {
		super.put(key, value);
		return value;
	}

	/**
	 * Method to remove the eldest entry in the cache
	 * once the cache exceeds its maximum number of elements.
	 */
	protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
		// The map keeps insertion order, so the eldest entry is the first one added. With a limit
		// of 25, the 26th put drops the oldest entry. A value that is not a number parses to 0, so
		// every put removes the eldest entry and the cache stays empty.
		return super.size() > NumberUtils.toInt(numberOfElements);

	}

	/**
	 * Method to get the mapKey from SearchCriteria to be used as
	 * the key in the cache.
	 *
	 * @param searchRequest
	 *            from which the key should be generated
	 * @return String the mapKey generated from the passed searchRequest
	 */
	public String getCacheMapKey(Facade searchRequest) {

		// Each criterion follows its own separator, and a null or blank one leaves its place empty,
		// so first name "AB" with last name "C" and "A" with "BC" give different keys. The
		// business service, operation and criteria must all be non-null.
		StringBuilder mapKey = new StringBuilder();
		mapKey.append(searchRequest.getBusinessService().value);
		mapKey.append(searchRequest.getServiceOperation().value);

		mapKey.append('|');
		if (StringUtils.isNotBlank(searchRequest.getSearchCriteria().getSsn())) {
			mapKey.append(searchRequest.getSearchCriteria().getSsn());
		}

		mapKey.append('|');
		if (!ObjectUtils.equals(searchRequest.getSearchCriteria()
				.getDodEdiPnId(), null)) {
			mapKey.append(searchRequest.getSearchCriteria().getDodEdiPnId());
		}

		mapKey.append('|');
		if (StringUtils
				.isNotBlank(searchRequest.getSearchCriteria().getFirstName())) {
			mapKey.append(searchRequest.getSearchCriteria().getFirstName());
		}

		mapKey.append('|');
		if (StringUtils
				.isNotBlank(searchRequest.getSearchCriteria().getLastName())) {
			mapKey.append(searchRequest.getSearchCriteria().getLastName());
		}

		mapKey.append('|');
		if (!ObjectUtils.equals(searchRequest.getSearchCriteria()
				.getSocialSecurityNumberSrchTyp(),
				null)) {
			mapKey.append(searchRequest.getSearchCriteria()
					.getSocialSecurityNumberSrchTyp());
		}

		mapKey.append('|');
		if (!ObjectUtils.equals(searchRequest.getSearchCriteria()
				.getLastNameSrchTyp(),
				null)) {
			mapKey.append(searchRequest.getSearchCriteria()
					.getLastNameSrchTyp());
		}

		mapKey.append('|');
		if (StringUtils
				.isNotBlank(searchRequest.getSearchCriteria().getDateOfBirth())) {
			mapKey.append(searchRequest.getSearchCriteria().getDateOfBirth());
		}

		mapKey.append('|');
		if (StringUtils.isNotBlank(searchRequest.getSearchCriteria().getGender())) {
			mapKey.append(searchRequest.getSearchCriteria().getGender());
		}

		return mapKey.toString();
	}

	/**
	 * Method to set the numberOfElements of the cache.
	 *
	 * @param numberOfElements
	 */
	public void setNumberOfElements(String numberOfElements) {
		// The value is not checked here. It takes effect on the next put.
		this.numberOfElements = numberOfElements;
	}

	/**
	 * Method to return the numberOfElements of the cache.
	 * 
	 * @return String value
	 */
	public String getNumberOfElements() {
		return this.numberOfElements;
	}

}
