package com.mirario.eams.auditflow.engine.exception;

/**
 * An audit flow cannot be run as asked, e.g. no flow definition is stored for the domain and bizType.
 */
public class AuditFlowException extends RuntimeException {

    private static final long serialVersionUID = -2391740562880374521L;

    /**
     * Unchecked, so it passes through service and engine calls without being declared.
     */
    public AuditFlowException(String message) {
        super(message);
    }
}
