package com.mirario.eams.infras.shiro;

import org.apache.shiro.SecurityUtils;

/**
 * Starts background work that runs as the current Shiro subject.
 */
public class ShiroThreadStartUtils {

	private ShiroThreadStartUtils() {
	}

	/**
	 * Runs the task on a new thread after delayMillis, bound to the calling thread's subject.
	 */
	public static void start(Runnable runnable, long delayMillis) {
		// The subject is captured here on the calling thread, because the new thread does not have
		// it bound.
		Runnable task = SecurityUtils.getSubject().associateWith(runnable);
		new Thread(() -> {
			try {
				Thread.sleep(delayMillis);
			} catch (InterruptedException e) {
				// If interrupted while waiting, the interrupt flag is restored and the task is
				// skipped.
				Thread.currentThread().interrupt();
				return;
			}
			task.run();
		}).start();
	}

}
