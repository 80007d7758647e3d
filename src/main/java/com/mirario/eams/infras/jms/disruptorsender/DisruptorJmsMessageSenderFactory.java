/*
 * Wires a Disruptor to one JMS session and producer. Each published message becomes an
 * ObjectMessage, is marked by the duplicate-detection strategy and is sent from the single handler
 * thread. Because a JMS session must not be shared across threads, sending everything through one
 * handler keeps the session on one thread.
 */
package com.mirario.eams.infras.jms.disruptorsender;

import com.lmax.disruptor.dsl.Disruptor;
import com.mirario.eams.infras.jms.DupMessageDetectStrategy;
import com.mirario.eams.infras.jms.disruptorsender.DisruptorJmsMessageSender.MessageEvent;

import java.util.concurrent.Executors;

import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DisruptorJmsMessageSenderFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger(DisruptorJmsMessageSenderFactory.class);

    private DisruptorJmsMessageSenderFactory() {
    }

    /**
     * The session and producer are used only from the Disruptor's thread; ringBufferSize must be a
     * power of 2. The returned sender's Disruptor is not started.
     */
    public static DisruptorJmsMessageSender create(Session session, MessageProducer producer,
            DupMessageDetectStrategy dupMessageDetectStrategy, int ringBufferSize) {

        // defaultThreadFactory creates a non-daemon handler thread, so the Disruptor must be shut
        // down for that thread to end.
        Disruptor<MessageEvent> disruptor = new Disruptor<>(MessageEvent::new, ringBufferSize,
                Executors.defaultThreadFactory());

        disruptor.handleEventsWith((event, sequence, endOfBatch) -> {
            try {
                ObjectMessage message = session.createObjectMessage(event.getPayload());
                dupMessageDetectStrategy.mark(message, event.getPayload());
                producer.send(message);
            } catch (JMSException e) {
                LOGGER.error("Failed to send JMS message {}", event.getPayload(), e);
            } finally {
                // Clearing the slot releases the payload now instead of keeping it referenced
                // until the ring wraps back to this slot.
                event.setPayload(null);
            }
        });

        return new DisruptorJmsMessageSender(disruptor);
    }
}
