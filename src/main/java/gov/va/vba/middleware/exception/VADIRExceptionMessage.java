package gov.va.vba.middleware.exception;

/**
 * Names and messages of the errors reported by the VADIR data access layer.
 * The exceptionName of the VADIR errors is the text VADIR puts in its error.
 * 
 * 
 */
public enum VADIRExceptionMessage {

	/**
	 * Only the four errors from No_Data_Found on are raised by VADIR; VADIRDAOTest expects each of
	 * them to reach the caller with exactly its exceptionMessage.
	 */
	InvalidInputException("InvalidInputException",
			"Invalid input: search criteria, business service and service operation are required"),
	ServiceInputException("ServiceInputException",
			"Invalid input: no VADIR query for the given service, operation and search criteria"),
	ProcessException("ProcessException",
			"Error while processing the VADIR request"),
	/**
	 * The message ends with a separator so that the underlying error text can follow it, as in
	 * VADIRServiceValidatorTest.
	 */
	SQLException("SQLException", "VADIR SQL Exception : "),
	No_Data_Found("NO_DATA_FOUND",
			"VADIR found no record for the provided input criteria"),
	Duplicate_Data_Found("DUPLICATE_DATA_FOUND",
			"Duplicate data found in VADIR based on provided input criteria"),
	Too_Many_Rows("TOO_MANY_ROWS",
			"Too many rows found in VADIR based on provided input criteria"),
	Invalid_Input_argument("INVALID_INPUT_ARGUMENT",
			"Invalid input argument given to VADIR");

	/* name of the exception */
	public final String exceptionName;

	/* message of the exception */
	public final String exceptionMessage;

	private VADIRExceptionMessage(String exceptionName, String exceptionMessage) {
		this.exceptionName = exceptionName;
		this.exceptionMessage = exceptionMessage;
	}

}
