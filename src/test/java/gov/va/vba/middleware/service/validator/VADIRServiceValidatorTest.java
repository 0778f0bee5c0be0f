package gov.va.vba.middleware.service.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import gov.va.vba.middleware.exception.VADIRExceptionMessage;
import gov.va.vba.middleware.exception.VADIRServiceException;

import org.junit.Test;

/**
 * Tests of the errors that the validator passes on with their own text; the four VADIR
 * errors are mapped in VADIRDAOTest, through the vadirDAO bean.
 */
public class VADIRServiceValidatorTest {

	/**
	 * Built without Spring, since passing a message on needs no database.
	 */
	private final VADIRServiceValidator validator = new VADIRServiceValidator();

	/**
	 * The handler must always throw. Returning normally fails the test, and the message must come
	 * through unchanged.
	 */
	private void assertPassedOn(Exception ex) {
		try {
			validator.handleVADIRSQLException(ex);
			fail("no exception");
		} catch (VADIRServiceException v) {
			assertEquals(ex.getMessage(), v.getMessage());
		}
	}

	@Test
	public void errorsNamingNoVADIRErrorKeepTheirText() {
		// A message that names no VADIR error is passed on verbatim, even when it carries the SQL
		// prefix.
		assertPassedOn(new VADIRServiceException(
				VADIRExceptionMessage.SQLException.exceptionMessage + "ERROR: deadlock detected"));
		assertPassedOn(new IllegalStateException("connection refused"));
	}

}
