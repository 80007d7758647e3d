/*
 * Shiro authorization failure that the permission handler throws when the session has completed
 * super dog login but the account lacks the required super dog permission.
 */
package com.mirario.eams.security.norvavik.exception;

import org.apache.shiro.authz.AuthorizationException;

public class NorvaVikUnauthorizedException extends AuthorizationException {
	
	public NorvaVikUnauthorizedException() {
	}

    public NorvaVikUnauthorizedException(String message) {
        super(message);
    }

    public NorvaVikUnauthorizedException(Throwable cause) {
        super(cause);
    }

    public NorvaVikUnauthorizedException(String message, Throwable cause) {
        super(message, cause);
    }
}
