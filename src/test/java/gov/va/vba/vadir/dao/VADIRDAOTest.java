/*
 * Runs the vadirDAO bean from applicationContext.xml end to end, and also empties the VADIRCache
 * bean before every test so no answer carries over. One Spring context serves the whole class.
 * Helpers build each Facade from a request line through VADIRDAOExample, print each returned
 * VADIRData with reflectionToString, and require a failing request to carry exactly the
 * exceptionMessage of its VADIRExceptionMessage value.
 */
package gov.va.vba.vadir.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.vba.middleware.exception.VADIRExceptionMessage;
import gov.va.vba.middleware.exception.VADIRServiceException;
import gov.va.vba.middleware.service.input.Facade;
import gov.va.vba.vadir.cache.VADIRCache;
import gov.va.vba.vadir.data.VADIRData;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import com.ibatis.sqlmap.client.SqlMapClient;

/**
 * Tests of the vadirDAO bean of applicationContext.xml against the VADIR stand-in,
 * stubs/vadir.sql, loaded afresh before each test.
 */
public class VADIRDAOTest {

	/**
	 * Static, so the one context built before the first test serves every test and is closed after
	 * the last.
	 */
	private static ClassPathXmlApplicationContext context;
	private static VADIRDAO vadirDAO;

	@BeforeClass
	public static void loadContext() {
		context = new ClassPathXmlApplicationContext("applicationContext.xml");
		vadirDAO = (VADIRDAO) context.getBean("vadirDAO");
	}

	@AfterClass
	public static void closeContext() {
		context.close();
	}

	@Before
	public void loadVADIR() throws Exception {
		// The script runs before each test against the same database, so a change such as the
		// kicker update leaves no trace. The script must therefore run cleanly over its own
		// earlier result.
		execute(new String(Files.readAllBytes(Paths.get("stubs/vadir.sql")), StandardCharsets.UTF_8));
		// Cleared after the reload; otherwise a cached answer from an earlier test would hide the
		// freshly loaded rows.
		context.getBean(VADIRCache.class).clear();
	}

	private static void execute(String sql) throws Exception {
		try (Connection connection = context.getBean(SqlMapClient.class).getDataSource().getConnection()) {
			// Auto-commit makes the script's changes visible to the DAO's own connections as soon
			// as execute returns.
			connection.setAutoCommit(true);
			// The whole file goes to one execute call, so the driver must accept several
			// statements in one string.
			connection.createStatement().execute(sql);
		}
	}

	/**
	 * One reflectionToString line per returned row, each ended by a newline, so callers can count
	 * rows.
	 */
	private static String get(String line) throws VADIRServiceException {
		StringBuilder text = new StringBuilder();
		for (VADIRData data : vadirDAO.getVADIRData(VADIRDAOExample.facade(line))) {
			text.append(ToStringBuilder.reflectionToString(data)).append('\n');
		}
		return text.toString();
	}

	private static void assertFails(String line, VADIRExceptionMessage expected) {
		assertFails(VADIRDAOExample.facade(line), expected);
	}

	private static void assertFails(Facade facade, VADIRExceptionMessage expected) {
		try {
			vadirDAO.getVADIRData(facade);
			fail(expected.exceptionName);
		} catch (VADIRServiceException v) {
			// The constant's name is only the failure label; the thrown message must equal
			// exceptionMessage exactly, not merely contain it.
			assertEquals(expected.exceptionName, expected.exceptionMessage, v.getMessage());
		}
	}

	@Test
	public void eachLookupReturnsItsRows() throws Exception {
		// Each pair is a request and a run of name=value text that its single result row must
		// contain.
		String[][] lookups = {
				{ "VTA getVTADemographicInfo ssn=123456789", "dodEdiPnId=1000000001,ssn=123456789,firstName=JOHN" },
				{ "VTA getVTASSNInfo dodEdiPnId=1000000002", "ssn=987654321,firstName=MARY" },
				{ "FCMT getFCMTDemographicInfo ssn=987654321", "dodEdiPnId=1000000002,ssn" },
				{ "FCMT getFCMTSSNInfo dodEdiPnId=1000000003", "ssn=555443333,firstName=ROBERT," },
				{ "WSMS getWSMSDemographicInfo ssn=123456789", "lastName=SMITH,dateOfBirth=1970-01-15,gender=M" },
				{ "WSMS getWSMSSSNInfo dodEdiPnId=1000000004", "firstName=ROBERTA" },
				{ "eBenefits getEBenefitsPersonInfo dodEdiPnId=1000000002", "lastName=SMITHERS" },
				{ "eBenefits getEBenefitsContactInfo dodEdiPnId=1000000002", "email=mary.smithers@example.com" },
				{ "eBenefits getEBenefitsDSInfo dodEdiPnId=1000000001", "dsLogonLevel=2" },
				{ "eBenefits getEBenefitsServicePeriod dodEdiPnId=1000000001",
						"branchOfService=ARMY,serviceBeginDate=1988-06-01,serviceEndDate=1996-05-31" },
				{ "ESR getESRMilitaryHistory firstName=ROBERT lastName=BROWN", "branchOfService=MARINE CORPS" },
				{ "CH33 getCH33PersonInfo dodEdiPnId=1000000003", "dateOfBirth=1965-11-02" },
				{ "CH33 getCH33ContactInfo dodEdiPnId=1000000001", "phone=804-555-0101" },
				{ "CH33 getCH33ServicePeriods dodEdiPnId=1000000002", "branchOfService=NAVY" },
				{ "CH33 getCH33KickerInfo dodEdiPnId=1000000001", "kickerAmount=950.00" },
				{ "CH33 getCH33TOEBySponsorId dodEdiPnId=1000000001", "dodEdiPnId=1000000002,ssn" },
				{ "CH33 getCH33TOEByTransfereeId dodEdiPnId=1000000002",
						"sponsorDodEdiPnId=1000000001,monthsTransferred=12" },
				{ "CH33 getCH33PersonSearch ssn=6789 socialSecurityNumberSrchTyp=1 lastName=SMI lastNameSrchTyp=1",
						"dodEdiPnId=1000000001,ssn=123456789,firstName=JOHN,lastName=SMITH," } };
		for (String[] lookup : lookups) {
			String found = get(lookup[0]);
			// One row gives "row\n", which split on newline turns into one element, since the
			// trailing empty string is dropped; length 1 thus means exactly one row.
			assertTrue(lookup[0] + " gave " + found, found.contains(lookup[1]) && found.split("\n").length == 1);
		}
	}

	@Test
	public void repeatedRequestIsAnsweredFromTheCacheUntilItIsDropped() throws Exception {
		String kicker = "CH33 getCH33KickerInfo dodEdiPnId=1000000001";
		assertTrue(get(kicker).contains("kickerAmount=950.00"));
		// Changes the stored amount behind the cached answer; the next call still shows 950.00, so
		// it was answered from the cache.
		execute("UPDATE vadir.kicker SET kicker_amount = 1");
		assertTrue(get(kicker).contains("kickerAmount=950.00"));
		// Ids 1 to 25 make 25 new keys. With the kicker entry that is 26, so the kicker entry, the
		// eldest, is dropped and the next call reads the updated 1.00.
		for (int i = 1; i <= 25; i++) {
			get("CH33 getCH33ContactInfo dodEdiPnId=" + i);
		}
		assertTrue(get(kicker).contains("kickerAmount=1.00"));
	}

	@Test
	public void requestsThatDifferInAnyCriterionAreCachedApart() throws Exception {
		// These requests differ only in gender, or in one name, so each needs its own cache entry.
		// A shared key would return MARINE CORPS for the gender F request instead of the 20009
		// no-data entry.
		assertTrue(get("ESR getESRMilitaryHistory lastName=BROWN gender=M").contains("branchOfService=MARINE CORPS"));
		assertTrue(get("ESR getESRMilitaryHistory lastName=BROWN gender=F").contains("callStatus=20009"));
		assertTrue(get("CH33 getCH33PersonSearch firstName=ROBERTA lastName=BROWN").contains("dodEdiPnId=1000000004"));
		assertTrue(get("CH33 getCH33PersonSearch firstName=ROBERT lastName=ABROWN").contains("callStatus=20009"));
	}

	@Test
	public void emptyResultGivesOneNoDataEntry() throws Exception {
		Facade facade = VADIRDAOExample.facade("CH33 getCH33ContactInfo dodEdiPnId=1000000003");
		// The same request twice must give the same single 20009 entry both times, whether or not
		// the second call is served from the cache.
		for (int call = 0; call < 2; call++) {
			List<VADIRData> data = vadirDAO.getVADIRData(facade);
			assertEquals(1, data.size());
			assertEquals("20009", data.get(0).getCallStatus());
		}
	}

	@Test
	public void vadirErrorsReachTheCallerAsTheirMessages() {
		// No_Data_Found is thrown here, unlike the empty contact lookup, which returns a 20009
		// entry. Each of these requests must reach the caller as exactly one of the four VADIR
		// error messages.
		assertFails("VTA getVTASSNInfo dodEdiPnId=42", VADIRExceptionMessage.No_Data_Found);
		assertFails("VTA getVTADemographicInfo ssn=555443333", VADIRExceptionMessage.Duplicate_Data_Found);
		assertFails("ESR getESRMilitaryHistory lastName=BROWN", VADIRExceptionMessage.Too_Many_Rows);
		assertFails("FCMT getFCMTDemographicInfo ssn=12345", VADIRExceptionMessage.Invalid_Input_argument);
	}

	@Test
	public void requestWithMissingPartsIsRefused() {
		Facade facade = VADIRDAOExample.facade("CH33 getCH33KickerInfo dodEdiPnId=1000000001");
		// A request with null criteria is refused with InvalidInputException.
		facade.setSearchCriteria(null);
		assertFails(facade, VADIRExceptionMessage.InvalidInputException);
		// With ssn but no dodEdiPnId, the id-based kicker lookup is refused with
		// ServiceInputException rather than run.
		assertFails("CH33 getCH33KickerInfo ssn=123456789", VADIRExceptionMessage.ServiceInputException);
	}

}
