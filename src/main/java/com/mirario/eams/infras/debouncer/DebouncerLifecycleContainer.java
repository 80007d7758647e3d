/*
 * Adapts a Debouncer to Spring's SmartLifecycle so the application context starts it automatically
 * and stops it in the configured phase. start hands off to the debouncer and then marks the
 * container running. stop is serialized on a monitor and acts only while running. It logs any
 * exception the debouncer throws instead of passing it on, and clears the running flag in every
 * case.
 */
package com.mirario.eams.infras.debouncer;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.SmartLifecycle;
import org.springframework.util.Assert;

public class DebouncerLifecycleContainer implements SmartLifecycle {

    private static final Logger LOGGER = LoggerFactory.getLogger(DebouncerLifecycleContainer.class);

    /**
     * Volatile so that isRunning, called from Spring's threads, sees the value written by start or
     * stop.
     */
    private volatile boolean running;

    /**
     * Private lock so that concurrent stop calls cannot both reach debouncer.stop.
     */
    private final Object monitor = new Object();

    private final Debouncer debouncer;
    private final int phase;

    // ------------------ construction ------------------

    public DebouncerLifecycleContainer(Debouncer debouncer) {
        // Phase 0 is used when the caller does not choose one.
        this(debouncer, 0);
    }

    public DebouncerLifecycleContainer(Debouncer debouncer, int phase) {
        this.phase = phase;
        // A null debouncer fails here at construction rather than later at startup.
        Assert.notNull(debouncer, "debouncer must not be null");
        this.debouncer = debouncer;
    }


    // ------------------ lifecycle implementation ------------------

    @Override
    public boolean isAutoStartup() {
        return true;
    }

    @Override
    public void stop(Runnable callback) {
        // Stopping is synchronous, so the callback runs only after the debouncer has stopped or
        // its failure has been logged.
        stop();
        callback.run();
    }

    @Override
    public void start() {

        LOGGER.info("Starting Debouncer: {}", debouncer.toString());
        debouncer.start();
        // Set only after debouncer.start returns; if start throws, the container stays not running
        // and a later stop does nothing.
        this.running = true;
        LOGGER.info("Debouncer started: {}", debouncer.toString());
    }

    @Override
    public void stop() {
        synchronized (this.monitor) {
            if (this.running) {
                try {
                    LOGGER.info("Stopping Debouncer: {}", debouncer.toString());
                    debouncer.stop();
                    LOGGER.info("Debouncer stopped: {}", debouncer.toString());
                } catch(Exception e) {
                    LOGGER.error("Error happened when stopping debouncer: {}. {}",
                            debouncer.toString(),
                            ExceptionUtils.getStackTrace(e));
                } finally {
                    // Cleared even when stopping failed, so a repeated stop will not call the
                    // debouncer again.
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
