/*
 * JMS listener on the request queue and the entry point of the server side. It takes the object
 * out of each ObjectMessage and passes it to the dispatcher only when it is a SystemMailRequest.
 * Failures are logged and never thrown out of onMessage. The dispatcher is set through the setter
 * and has to be in place before messages arrive.
 */
package com.mirario.eams.systemmail.jms.server.jms;

import com.mirario.eams.systemmail.jms.msg.SystemMailRequest;
import com.mirario.eams.systemmail.jms.server.processor.SystemMailRequestDispatcher;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Receives the system mail requests from the request queue and hands them to the dispatcher;
 * anything else on the queue is logged and dropped.
 */
public class SystemMailRequestEndpoint implements MessageListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(SystemMailRequestEndpoint.class);

    /**
     * Set through the setter, not the constructor; without it, each accepted request fails and is
     * only logged.
     */
    private SystemMailRequestDispatcher systemMailRequestDispatcher;

    @Override
    public void onMessage(Message message) {
        try {
            // Any message that is not an ObjectMessage gives null here, so it is dropped by the
            // same check as a foreign payload.
            Object request = message instanceof ObjectMessage ? ((ObjectMessage) message).getObject() : null;
            // The check also rejects null, so an ObjectMessage without a body is dropped as well.
            if (!(request instanceof SystemMailRequest)) {
                LOGGER.error("Not a system mail request, dropped: {}", message);
                return;
            }
            systemMailRequestDispatcher.dispatch((SystemMailRequest) request);
        } catch (JMSException | RuntimeException e) {
            LOGGER.error("Failed to handle system mail request message {}", message, e);
        }
    }

    public void setSystemMailRequestDispatcher(SystemMailRequestDispatcher systemMailRequestDispatcher) {
        this.systemMailRequestDispatcher = systemMailRequestDispatcher;
    }
}
