/*
 * Opens a JMS producer on the given session and destination, then applies the time to live from
 * the option; no other producer setting is changed here.
 */
package com.mirario.eams.infras.jms.factory;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;

public class MessageProducerFactory {

    private MessageProducerFactory() {
    }

    public static MessageProducer createMessageProducer(Session session, Destination destination,
            MessageProducerOption option) throws JMSException {
        MessageProducer producer = session.createProducer(destination);
        producer.setTimeToLive(option.getTimeToLive());
        return producer;
    }
}
