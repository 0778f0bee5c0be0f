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
	public List<VADIRData> getData(String mapKey) {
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
		// Only writes hold the lock. getData reads without it.
		super.put(mapKey, data);
	}

}
