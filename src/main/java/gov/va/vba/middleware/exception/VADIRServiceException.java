package gov.va.vba.middleware.exception;

/**
 * Exception thrown to the callers of the VADIR data access layer.
 * 
 * 
 */
public class VADIRServiceException extends Exception {

	/**
	 * Kept fixed so that serialized instances stay readable after the class changes; altering it
	 * breaks that.
	 */
	private static final long serialVersionUID = 4618243590531294716L;

	/**
	 * Creates an Instance of VADIRServiceException with the message specified.
	 * 
	 * @param message
	 */
	public VADIRServiceException(String message) {
		super(message);
	}

}
