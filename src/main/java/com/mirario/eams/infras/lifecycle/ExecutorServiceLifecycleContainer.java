/*
 * Ties an ExecutorService to the Spring context lifecycle so that the executor is shut down when
 * the context stops. start only sets the running flag, and stop shuts the executor down once under
 * a lock. Spring reads the phase to order this stop against other lifecycle beans.
 */
package com.mirario.eams.infras.lifecycle;

import com.mirario.eams.infras.concurrent.ExecutorServiceUtils;

import java.util.concurrent.ExecutorService;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.SmartLifecycle;
import org.springframework.util.Assert;

public class ExecutorServiceLifecycleContainer implements SmartLifecycle {
    
	private static final Logger LOGGER = LoggerFactory.getLogger(ExecutorServiceLifecycleContainer.class);
	
	/**
	 * Volatile so that isRunning sees the latest value from any thread.
	 */
	private volatile boolean running;
	
	/**
	 * Guards stop so that two concurrent stop calls cannot both shut the executor down.
	 */
	private final Object monitor = new Object();
	
	/**
	 * Spring stops beans with a higher phase before those with a lower one, and the default phase
	 * is 0.
	 */
	private final int phase;
	
	private final ExecutorService executorService;

	
	public ExecutorServiceLifecycleContainer(ExecutorService executorService) {
		this(executorService, 0);
	}

	public ExecutorServiceLifecycleContainer(ExecutorService executorService, int phase) {
		this.phase = phase;
		Assert.notNull(executorService, "executorService must not be null");
	    this.executorService = executorService;
	}
	
	@Override
	public boolean isAutoStartup() {
		return true;
	}

	@Override
	public void stop(Runnable callback) {
		// The callback runs after stop returns, and stop catches its own errors, so Spring is
		// always told the stop has finished.
		stop();
		callback.run();
	}

	@Override
	public void start() {
		LOGGER.info("ExecutorServiceLifecycleContainer registered");
		running = true;
	}

	@Override
	public void stop() {
		synchronized (this.monitor) {
			if (running) {
				try {
					LOGGER.info("Stopping ExecutorService");
					ExecutorServiceUtils.shutdownAndAwaitTermination(executorService);
					LOGGER.info("ExecutorService stopped");
				} catch (Exception e) {
					LOGGER.error("Error happened when stopping executorService. {}", ExceptionUtils.getStackTrace(e));
				} finally {
					// Cleared even on failure, so later stop calls do nothing.
					running = false;
				}
			}
		}
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	@Override
	public int getPhase() {
		return phase;
	}
}
