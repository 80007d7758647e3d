package com.mirario.eams.infras.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ExecutorServiceUtils {

	private final static Logger LOGGER = LoggerFactory.getLogger(ExecutorServiceUtils.class);

	private ExecutorServiceUtils() {
	}

	/**
	 * Waits up to 5 s for running tasks to finish, then interrupts them and waits up to 30 s more;
	 * it never throws and only logs the outcome.
	 */
	public static void shutdownAndAwaitTermination(ExecutorService executorService) {

		executorService.shutdown(); // Disable new tasks from being submitted
		try {
			// Wait a while for existing tasks to terminate
			if (!executorService.awaitTermination(5, TimeUnit.SECONDS)) {
				LOGGER.warn("Shutdown attempt failed");
				executorService.shutdownNow(); // Cancel currently executing tasks
				// Wait a while for tasks to respond to being cancelled
				if (!executorService.awaitTermination(30, TimeUnit.SECONDS)) {
					LOGGER.warn("ShutdownNow attempt failed");
				} else {
					LOGGER.info("ShutdownNow attempt success");
				}
			} else {
				LOGGER.info("Shutdown attempt success");
			}
		} catch (InterruptedException ie) {
			// Restores the interrupt flag after forcing shutdown so the calling thread still sees
			// that it was interrupted.
			LOGGER.error("main thread interrupted");
			// (Re-)Cancel if current thread also interrupted
			executorService.shutdownNow();
			// Preserve interrupt status
			Thread.currentThread().interrupt();
		}
	}
}
