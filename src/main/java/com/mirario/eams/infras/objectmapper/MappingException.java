package com.mirario.eams.infras.objectmapper;

/**
 * Failure of an object mapping, wrapping the mapper library's exception.
 */
public class MappingException extends RuntimeException {

    private static final long serialVersionUID = -2203361590315853707L;

    /**
     * RuntimeException(Throwable) keeps only the cause, and the message becomes the cause's
     * toString().
     */
    public MappingException(Throwable cause) {
        super(cause);
    }
}
