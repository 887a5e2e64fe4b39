// Stand-in for the outside requirements-mining tool's error type (the tool cannot be had).
package eAMiner.businessLogic.exception;

/**
 * Thrown when the tagging stand-in cannot handle an input file.
 */
public class BusinessException extends Exception {

	private static final long serialVersionUID = 1L;

	public BusinessException(String message, Throwable cause) {
		super(message, cause);
	}
}
