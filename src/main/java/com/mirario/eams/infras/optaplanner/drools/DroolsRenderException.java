/*
 * Unchecked exception raised when a rule or header template cannot be loaded or rendered; it
 * carries the underlying cause.
 */
package com.mirario.eams.infras.optaplanner.drools;

public class DroolsRenderException extends RuntimeException {

    private static final long serialVersionUID = -1399757505856469372L;

    public DroolsRenderException(String message, Throwable cause) {
        super(message, cause);
    }

    public DroolsRenderException(Throwable cause) {
        super(cause);
    }

}
