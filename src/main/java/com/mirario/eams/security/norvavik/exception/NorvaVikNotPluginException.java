/*
 * Shiro authentication failure that the permission handler throws when a permission needs the
 * super dog but the session has not completed super dog login.
 */
package com.mirario.eams.security.norvavik.exception;

import org.apache.shiro.authc.AuthenticationException;

public class NorvaVikNotPluginException extends AuthenticationException {
    public NorvaVikNotPluginException() {
    }

    public NorvaVikNotPluginException(String message) {
        super(message);
    }

    public NorvaVikNotPluginException(Throwable cause) {
        super(cause);
    }

    public NorvaVikNotPluginException(String message, Throwable cause) {
        super(message, cause);
    }
}
