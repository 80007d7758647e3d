/*
 * Unchecked wrapper carrying a JMS failure as its cause, so callers needn't declare JMSException.
 */
package com.mirario.eams.systemmail.jms.client;

public class JmsSystemMailSenderException extends RuntimeException {

    private static final long serialVersionUID = 8999617874087702539L;

    public JmsSystemMailSenderException(Throwable cause) {
        super(cause);
    }
}
