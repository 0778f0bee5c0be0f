/*
 * Checks GenericDAO without a database. createVADIRQueryInput turns a request's service, criteria
 * and operation into the ordered parameter list for its query, and getQueryName, called afterwards
 * on the same thread, gives the query chosen for that request.
 */
package gov.va.vba.vadir.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.va.vba.middleware.service.input.Facade;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Tests of the query input and query name that GenericDAO builds for a request.
 */
public class GenericDAOTest {

	private final GenericDAO dao = new GenericDAO();

	private List<Object> input(String line) throws Exception {
		Facade facade = VADIRDAOExample.facade(line);
		return dao.createVADIRQueryInput(facade.getBusinessService(), facade.getSearchCriteria(),
				facade.getServiceOperation());
	}

	@Test
	public void idBasedPairGivesTheIdAndItsQueryName() throws Exception {
		assertEquals(Arrays.asList(7L), input("CH33 getCH33TOEByTransfereeId dodEdiPnId=7"));
		assertEquals("CH33_TOE_DEPENDENT", dao.getQueryName());
	}

	@Test
	public void queryNameIsThatOfTheCallingThreadsRequest() throws Exception {
		input("CH33 getCH33KickerInfo dodEdiPnId=7");
		// The other thread's CONTACT request must leave this thread's CH33_KICKER, so the test
		// expects the chosen name to be kept per calling thread rather than shared.
		Thread other = new Thread(() -> {
			try {
				input("CH33 getCH33ContactInfo dodEdiPnId=8");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		other.start();
		other.join();
		assertEquals("CH33_KICKER", dao.getQueryName());
	}

	@Test
	public void militaryHistoryKeepsItsFivePlacesWithNulls() throws Exception {
		// All five places are kept, with unset criteria as null; the given first name and date of
		// birth land second and fourth.
		assertEquals(Arrays.asList(null, "JOHN", null, "1970-01-15", null),
				input("ESR getESRMilitaryHistory firstName=JOHN dateOfBirth=1970-01-15"));
		assertEquals("ESR_MILITARY_HISTORY", dao.getQueryName());
	}

	@Test
	public void personSearchDefaultsBothSearchTypesToZero() throws Exception {
		// Unset search types become 0, not null; given as 1, they pass through unchanged.
		assertEquals(Arrays.asList("123456789", 0, null, "SMITH", 0, null),
				input("CH33 getCH33PersonSearch ssn=123456789 lastName=SMITH"));
		assertEquals(Arrays.asList("6789", 1, null, "SMI", 1, null), input(
				"CH33 getCH33PersonSearch ssn=6789 socialSecurityNumberSrchTyp=1 lastName=SMI lastNameSrchTyp=1"));
		assertEquals("CH33_PERSON_SEARCH", dao.getQueryName());
	}

	@Test
	public void missingIdOrNoCaseGivesNoInput() throws Exception {
		// An id-based lookup without dodEdiPnId gives an empty list. A pair with no case, such as
		// VADIR_GENERIC with a VTA operation, gives null instead.
		assertTrue(input("VTA getVTASSNInfo ssn=123456789").isEmpty());
		assertEquals(null, input("VADIR_GENERIC getVTASSNInfo dodEdiPnId=7"));
	}

}
