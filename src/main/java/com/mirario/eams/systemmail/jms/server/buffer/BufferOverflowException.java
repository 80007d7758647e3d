package com.mirario.eams.systemmail.jms.server.buffer;

/**
 * Thrown by put on a buffer that is already full.
 */
public class BufferOverflowException extends RuntimeException {

    /**
     * Unchecked, so put can throw it from a Disruptor handler without declaring it.
     */
    private static final long serialVersionUID = -2281612546376458364L;
}
