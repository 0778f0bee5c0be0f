package gov.va.vba.vadir.cache;

import gov.va.vba.vadir.data.VADIRData;

import java.util.List;

/**
 * Cache Class to manage the collection of VADIRData instances
 * received from VADIR.
 * 
 * 
 */
@SuppressWarnings("unchecked")
public class VADIRCache extends VADIRCacheUtil {

	private static final long serialVersionUID = -929314310657651138L;

	/**
	 * Method to get the VADIRData instances from cache
	 * 
	 * @param mapKey
	 * @return List VADIRData instances
	 */
	public synchronized List<VADIRData> getData(String mapKey) {
		// The cast is unchecked, so values stored under these keys must be List<VADIRData>, as
		// putData stores them.
		return (List<VADIRData>) super.get(mapKey);
	}

	/**
	 * Method to put the VADIRData instances in cache
	 * 
	 * @param mapKey
	 * @param data
	 *            VADIRData instances
	 */
	public synchronized void putData(String mapKey, List<VADIRData> data) {
		// Reads, writes and removals all hold the cache's lock.
		super.put(mapKey, data);
	}

	/**
	 * Method to remove the VADIRData instances from cache
	 * 
	 * @param mapKey
	 * @return the VADIRData instances removed
	 */
	public synchronized Object remove(Object mapKey) {
		return super.remove(mapKey);
	}

}
