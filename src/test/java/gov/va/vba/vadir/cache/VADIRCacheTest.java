/*
 * Checks VADIRCache directly, with no Spring context or database: the key string built from a
 * request, and the dropping of the eldest entry once more than 25 are held.
 */
package gov.va.vba.vadir.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gov.va.vba.vadir.dao.VADIRDAOExample;

import org.junit.Test;

/**
 * Tests of the cache key and of the number of entries the cache keeps.
 */
public class VADIRCacheTest {

	private final VADIRCache cache = new VADIRCache();

	@Test
	public void keyJoinsServiceOperationAndTheGivenCriteria() {
		// Service and operation names run together, then each criterion after a bar in the order
		// ssn, dodEdiPnId, firstName, lastName, socialSecurityNumberSrchTyp, lastNameSrchTyp,
		// dateOfBirth, gender, with an unset one as nothing.
		assertEquals("CH33getCH33PersonSearch|123456789||JOHN|SMITH|0|1|1970-01-15|", cache.getCacheMapKey(VADIRDAOExample.facade(
				"CH33 getCH33PersonSearch ssn=123456789 firstName=JOHN lastName=SMITH dateOfBirth=1970-01-15"
						+ " socialSecurityNumberSrchTyp=0 lastNameSrchTyp=1")));
		assertEquals("VTAgetVTASSNInfo||7||||||", cache.getCacheMapKey(VADIRDAOExample.facade(
				"VTA getVTASSNInfo dodEdiPnId=7 ssn=")));
	}

	@Test
	public void eldestEntryIsDroppedPastNumberOfElements() {
		// Puts 26 keys, key0 to key25, so key0, put first, is the one dropped.
		for (int i = 0; i <= 25; i++) {
			cache.putData("key" + i, null);
		}
		assertEquals(25, cache.size());
		assertFalse(cache.containsKey("key0"));
		assertTrue(cache.containsKey("key1"));
	}

}
