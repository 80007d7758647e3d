/*
 * Creates a consumer on the queue within the given session and attaches the listener, so messages
 * arrive by asynchronous delivery rather than through receive calls.
 */
package com.mirario.eams.infras.jms.factory;

import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.Session;

public class MessageConsumerFactory {

    private MessageConsumerFactory() {
    }

    /**
     * The listener receives messages as soon as the session's connection is started.
     */
    public static MessageConsumer createMessageConsumer(Session session, Queue queue, MessageConsumerOption option,
            MessageListener listener) throws JMSException {
        MessageConsumer consumer = session.createConsumer(queue);
        // Once a listener is set, JMS does not allow synchronous receive on this consumer.
        consumer.setMessageListener(listener);
        return consumer;
    }
}
