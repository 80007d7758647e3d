package com.mirario.eams.infras.jms;

import java.io.Serializable;

import javax.jms.JMSException;

/**
 * Sends a serializable object as a JMS ObjectMessage to the destination the sender was built for.
 */
public interface JmsMessageSender {

    /**
     * May return before the send happens, so a failure need not surface here.
     */
    void sendMessage(Serializable message) throws JMSException;
}
