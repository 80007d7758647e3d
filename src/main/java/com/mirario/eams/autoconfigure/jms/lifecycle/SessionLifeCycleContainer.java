/*
 * Ties the closing of a JMS session to the Spring context's shutdown. It is marked running on
 * start and closed once on stop. It sits one phase below MessageConsumerLifeCycleContainer, so
 * Spring closes the consumers before their session.
 */
package com.mirario.eams.autoconfigure.jms.lifecycle;

import javax.jms.JMSException;
import javax.jms.Session;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.SmartLifecycle;
import org.springframework.util.Assert;

/**
 * Closes a JMS session when the context stops; it stops after the consumers of its session
 * (lower phase than MessageConsumerLifeCycleContainer) and before the Disruptors they feed.
 */
public class SessionLifeCycleContainer implements SmartLifecycle {

    private static final Logger LOGGER = LoggerFactory.getLogger(SessionLifeCycleContainer.class);

    /**
     * One below the consumer container, since Spring stops higher phases first.
     */
    private static final int PHASE = Integer.MAX_VALUE - 2;

    private volatile boolean running;

    /**
     * Guards the check-and-close, so two stop calls cannot both close the session.
     */
    private final Object monitor = new Object();

    private final Session session;

    public SessionLifeCycleContainer(Session session) {
        Assert.notNull(session, "session must not be null");
        this.session = session;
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
        // The callback always runs after stop, because close errors are caught and only logged.
        callback.run();
    }

    @Override
    public void stop() {
        synchronized (this.monitor) {
            if (this.running) {
                try {
                    session.close();
                } catch (JMSException e) {
                    LOGGER.error("Error happened when closing JMS session", e);
                } finally {
                    // The session counts as stopped even when close threw, so it is never closed a
                    // second time.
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
