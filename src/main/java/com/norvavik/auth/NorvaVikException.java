/*
 * Unchecked exception type whose constructors pass their arguments straight to RuntimeException,
 * including the suppression and writable-stack-trace flags. Callers do not have to declare it.
 */
package com.norvavik.auth;

public class NorvaVikException extends RuntimeException {

    public NorvaVikException() {
    }

    public NorvaVikException(String message) {
        super(message);
    }

    public NorvaVikException(String message, Throwable cause) {
        super(message, cause);
    }

    public NorvaVikException(Throwable cause) {
        super(cause);
    }

    public NorvaVikException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
