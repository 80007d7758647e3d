/*
 * Unchecked exception that only wraps a cause.
 */
package com.mirario.eams.infras.compress;

public class CompressException extends RuntimeException {

	private static final long serialVersionUID = 1553370769591L;

	public CompressException(Throwable cause) {
		super(cause);
	}
}
