/*
 * Ties one Disruptor to the Spring lifecycle. It starts automatically in the given phase, and a
 * monitor plus a running flag make repeated start or stop calls do nothing. On stop it waits up to
 * 30 seconds for already published events to be handled, then halts the Disruptor if they are not
 * done.
 */
package com.mirario.eams.infras.disruptor.lifecycle;

import com.lmax.disruptor.TimeoutException;
import com.lmax.disruptor.dsl.Disruptor;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.SmartLifecycle;
import org.springframework.util.Assert;

/**
 * Starts a Disruptor with the Spring context and shuts it down on stop, letting it first handle
 * the events already published.
 */
public class DisruptorLifeCycleContainer implements SmartLifecycle {

    private static final Logger LOGGER = LoggerFactory.getLogger(DisruptorLifeCycleContainer.class);

    private static final long SHUTDOWN_TIMEOUT_SECONDS = 30;

    /**
     * Volatile, so that isRunning sees changes made under the monitor on other threads without
     * taking the lock.
     */
    private volatile boolean running;

    private final Object monitor = new Object();

    private final String name;
    private final Disruptor<?> disruptor;
    /**
     * Spring starts lower phases first and stops them last.
     */
    private final int phase;

    public DisruptorLifeCycleContainer(String name, Disruptor<?> disruptor, int phase) {
        Assert.notNull(disruptor, "disruptor must not be null");
        this.name = name;
        this.disruptor = disruptor;
        this.phase = phase;
    }

    @Override
    public boolean isAutoStartup() {
        return true;
    }

    @Override
    public void start() {
        synchronized (this.monitor) {
            // A second start while already running is ignored.
            if (!this.running) {
                LOGGER.info("Starting Disruptor: {}", name);
                disruptor.start();
                this.running = true;
            }
        }
    }

    @Override
    public void stop(Runnable callback) {
        // Runs the synchronous stop and then the callback, which Spring waits for; the callback
        // runs even when the Disruptor was already stopped.
        stop();
        callback.run();
    }

    @Override
    public void stop() {
        synchronized (this.monitor) {
            if (this.running) {
                LOGGER.info("Stopping Disruptor: {}", name);
                try {
                    // Blocks until the published events are handled, or throws TimeoutException
                    // after 30 seconds.
                    disruptor.shutdown(SHUTDOWN_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                } catch (TimeoutException e) {
                    LOGGER.error("Disruptor {} did not drain in {} s, halting it", name, SHUTDOWN_TIMEOUT_SECONDS);
                    // Stops processing without waiting for the remaining events.
                    disruptor.halt();
                } finally {
                    // Sits in finally, so the flag is cleared even if shutdown or halt throws.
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
        return this.phase;
    }
}
