/*
 * Ties the closing of a JMS message consumer to the Spring context's shutdown. start only marks
 * the container as running, since the consumer already exists. Spring stops higher phases first,
 * so this runs before SessionLifeCycleContainer (one phase lower) and before phase 0 beans.
 */
package com.mirario.eams.autoconfigure.jms.lifecycle;

import javax.jms.JMSException;
import javax.jms.MessageConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.SmartLifecycle;
import org.springframework.util.Assert;

/**
 * Closes a JMS message consumer when the context stops, so no message reaches its listener
 * while the handlers behind it (phase 0 Disruptors) shut down.
 */
public class MessageConsumerLifeCycleContainer implements SmartLifecycle {

    private static final Logger LOGGER = LoggerFactory.getLogger(MessageConsumerLifeCycleContainer.class);

    /**
     * One above the session container's phase, so the consumer is closed before its session.
     */
    private static final int PHASE = Integer.MAX_VALUE - 1;

    private volatile boolean running;

    /**
     * Guards the check-and-close, so concurrent stop calls close the consumer only once.
     */
    private final Object monitor = new Object();

    private final MessageConsumer messageConsumer;
    private final String name;

    public MessageConsumerLifeCycleContainer(MessageConsumer messageConsumer, String name) {
        Assert.notNull(messageConsumer, "messageConsumer must not be null");
        this.messageConsumer = messageConsumer;
        this.name = name;
    }

    @Override
    public boolean isAutoStartup() {
        return true;
    }

    @Override
    public void start() {
        this.running = true;
    }

    @Override
    public void stop(Runnable callback) {
        stop();
        // The callback runs even if closing failed, because stop only logs JMSException. Spring
        // waits on this callback before moving to the next phase.
        callback.run();
    }

    @Override
    public void stop() {
        synchronized (this.monitor) {
            if (this.running) {
                try {
                    LOGGER.info("Closing MessageConsumer: {}", name);
                    messageConsumer.close();
                } catch (JMSException e) {
                    LOGGER.error("Error happened when closing MessageConsumer: {}", name, e);
                } finally {
                    // Clearing the flag in finally means a failed close is not retried by a later
                    // stop.
                    this.running = false;
                }
            }
        }
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public int getPhase() {
        return PHASE;
    }
}
