package com.mirario.eams.infras.jms;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * Marks an outgoing message so that the broker can drop duplicates of the same payload.
 */
public interface DupMessageDetectStrategy {

    /**
     * Called on the sending thread after the message is built and before it is sent.
     */
    void mark(Message message, Serializable payload) throws JMSException;
}
