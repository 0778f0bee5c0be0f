/*
 * Guards VADIRDAO.getVADIRData with two advices: one runs before it and rejects a request whose
 * first argument lacks search criteria, business service or service operation, and one runs when
 * it throws. The second turns any Exception it throws into a VADIRServiceException. When the
 * message carries the SQL error prefix, it maps a known error name to a fixed message. Because
 * getVADIRData prefixes caught SQLException messages with that same text, database errors reach
 * the name checks.
 */
package gov.va.vba.middleware.service.validator;

import gov.va.vba.middleware.exception.VADIRExceptionMessage;
import gov.va.vba.middleware.exception.VADIRServiceException;
import gov.va.vba.middleware.service.input.Facade;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Aspect Class with advices to handle certain exception scenarios.
 * 
 * 
 */
@Aspect
public class VADIRServiceValidator {

	/**
	 * Advice to validate input to the service method.
	 * 
	 * @param joinpoint
	 * @throws VADIRServiceException
	 *             if SearchCriteria, BusinessService or ServiceOperation data
	 *             is missing
	 */
	@Before("execution(* gov.va.vba.vadir.dao.VADIRDAO.getVADIRData(..))")
	public void validateServiceInput(JoinPoint joinpoint)
			throws VADIRServiceException {

		Object[] methodInput = null;

		try {
			methodInput = joinpoint.getArgs();

			// Assumes the first argument is a Facade; a missing, null or differently typed
			// argument raises a runtime exception that is not caught here.
			Facade searchRequest = (Facade) methodInput[0];

			if (ObjectUtils.equals(searchRequest.getSearchCriteria(), null)
					|| ObjectUtils
							.equals(searchRequest.getBusinessService(), null)
					|| ObjectUtils.equals(searchRequest.getServiceOperation(),
							null)) {

				throw new VADIRServiceException(
						VADIRExceptionMessage.InvalidInputException.exceptionMessage);
			}

		} catch (VADIRServiceException v) {
			// Only the validation exception is caught, and it is rethrown unchanged.
			throw v;
		}
	}

	/**
	 * Point Cut to execute the advice methods.
	 */
	@Pointcut("execution(public * gov.va.vba.vadir.dao.VADIRDAO.getVADIRData(..))")
	private void anyVADIRServiceOperation() {
	}

	/**
	 * Advice to handle certain SQLExceptions
	 * 
	 * @param ex
	 *            Exception thrown by the service operation
	 * @throws VADIRServiceException
	 *             with appropriate application specific error messages
	 */
	@AfterThrowing(pointcut = "anyVADIRServiceOperation()", throwing = "ex")
	public void handleVADIRSQLException(Exception ex)
			throws VADIRServiceException {

		// StringUtils.contains is false for a null message, so such an exception goes to the last
		// branch with a null message.
		if (StringUtils.contains(ex.getMessage(),
				VADIRExceptionMessage.SQLException.exceptionMessage)) {

			// The names are tested in this order, so a message containing several names maps to
			// the first match.
			if (StringUtils.contains(ex.getMessage(),
					VADIRExceptionMessage.No_Data_Found.exceptionName)) {

				throw new VADIRServiceException(
						VADIRExceptionMessage.No_Data_Found.exceptionMessage);
			}

			else if (StringUtils
					.contains(ex.getMessage(),
							VADIRExceptionMessage.Duplicate_Data_Found.exceptionName)) {

				throw new VADIRServiceException(
						VADIRExceptionMessage.Duplicate_Data_Found.exceptionMessage);
			}

			else if (StringUtils.contains(ex.getMessage(),
					VADIRExceptionMessage.Too_Many_Rows.exceptionName)) {

				throw new VADIRServiceException(
						VADIRExceptionMessage.Too_Many_Rows.exceptionMessage);
			}

			else if (StringUtils.contains(ex.getMessage(),
					VADIRExceptionMessage.Invalid_Input_argument.exceptionName)) {

				throw new VADIRServiceException(
						VADIRExceptionMessage.Invalid_Input_argument.exceptionMessage);
			}

			else {

				// An SQL error with no known name keeps its full prefixed message.
				throw new VADIRServiceException(ex.getMessage());
			}
		}

		else {

			// Exceptions without the SQL prefix are rewrapped with their own message.
			throw new VADIRServiceException(ex.getMessage());
		}
	}
}
