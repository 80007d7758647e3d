/*
 * Unchecked exception that only wraps the cause it is given.
 */
package com.mirario.eams.infras.compress;

public class DecompressException extends RuntimeException {

	private static final long serialVersionUID = 5535218925666L;

	public DecompressException(Throwable cause) {
		super(cause);
	}
}
