package com.mirario.eams.infras.shiro;

import org.apache.shiro.authz.UnauthorizedException;

/**
 * Thrown when the user may use a function but not the data it asks for (no data permission).
 */
public class UnauthorizedDataAccessException extends UnauthorizedException {

	private static final long serialVersionUID = 1L;

	/**
	 * Because this extends UnauthorizedException, handlers for that type also catch this one.
	 */
	public UnauthorizedDataAccessException(String message) {
		super(message);
	}

}
