/*
 * Collapses repeated commands into one execution per quiet period. Each debounce call records the
 * time the command was last seen, and a task running every checkRate milliseconds executes the
 * commands that have been quiet for at least executionDelay milliseconds. Commands are map keys,
 * so their equals and hashCode decide which calls merge. start must come before debounce and stop.
 * stop cancels the check and shuts down the pool, after which every method throws, so an instance
 * cannot be restarted.
 */
package com.mirario.eams.infras.debouncer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FixedRateCheckDebouncer<C> implements Debouncer<C> {
    private static final Logger LOGGER = LoggerFactory.getLogger(FixedRateCheckDebouncer.class);

    /**
     * C: command
     * Long: the lastest command input timestamp in ms
     */
    private final ConcurrentHashMap<C, Long> commandPutTimestamp = new ConcurrentHashMap<>(500);

    /**
     * One pool runs both the periodic check and the submitted executions.
     */
    private final ScheduledExecutorService scheduledExecutorService;

    /**
     * Period and initial delay of the check, in milliseconds.
     */
    private final long checkRate;

    /**
     * Minimum quiet time in milliseconds before a command is executed.
     */
    private final long executionDelay;

    private final DebounceExecutor<C> debounceExecutor;

    /**
     * Non-null exactly between start and stop; the assert methods use it as the started flag.
     */
    private final AtomicReference<ScheduledFuture> periodicallyCheckTask = new AtomicReference<>();


    // ------------------ construction ------------------
    public FixedRateCheckDebouncer(long checkRate,
                                   long executionDelay,
                                   DebounceExecutor<C> debounceExecutor) {
        // Uses a pool of 10 threads when no size is given.
        this(10, checkRate, executionDelay, debounceExecutor);
    }

    public FixedRateCheckDebouncer(int threadPoolSize, long checkRate,
                                   long executionDelay,
                                   DebounceExecutor<C> debounceExecutor) {

        this.scheduledExecutorService = Executors.newScheduledThreadPool(threadPoolSize);

        this.checkRate = checkRate;

        this.executionDelay = executionDelay;

        this.debounceExecutor = debounceExecutor;
    }

    // ------------------ debouncer implementation ------------------

    @Override
    public synchronized void start() throws IllegalStateException {
        assertNotStarted();
        assertNotShutdown();
        // The first check runs one checkRate after start, not immediately.
        periodicallyCheckTask.set(scheduledExecutorService.scheduleAtFixedRate(
                () -> periodicallyCheck(),
                this.checkRate,
                this.checkRate,
                TimeUnit.MILLISECONDS));
    }

    @Override
    public void debounce(C command) throws IllegalStateException {
        assertStarted();
        assertNotShutdown();

        // Overwrites any earlier timestamp and so restarts the quiet period: with executionDelay
        // 500, puts at t=0 and t=300 make the command due from t=800.
        commandPutTimestamp.put(command, System.currentTimeMillis());
    }

    @Override
    public synchronized void stop() throws IllegalStateException {
        assertNotShutdown();
        assertStarted();

        // cancel(true) may interrupt a check that is already running.
        periodicallyCheckTask.get().cancel(true);
        periodicallyCheckTask.set(null);
        // shutdown ScheduledExecutorService should be the final step
        shutdownAndAwaitTermination(scheduledExecutorService);
    }

    private void assertNotShutdown() {
        // Shutdown happens only in stop, so this check makes stop one-way for all three public
        // methods.
        if (scheduledExecutorService.isShutdown()) {
            throw new IllegalStateException("Debouncer ScheduledExecutorService is already shutdown");
        }
    }

    private void assertStarted() {
        if (periodicallyCheckTask.get() == null) {
            throw new IllegalStateException("Debouncer is not started");
        }
    }

    private void assertNotStarted() {
        if (periodicallyCheckTask.get() != null) {
            throw new IllegalStateException("Debouncer is already started");
        }
    }

    // ------------------ private methods ------------------
    private void periodicallyCheck() {

        // Read once so that every entry in this round is compared against the same instant.
        long nowTimeStamp = System.currentTimeMillis();
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Current command buffer size: {}", commandPutTimestamp.size());
            LOGGER.debug("Start periodically check @ {}", nowTimeStamp);
        }

        Map<C, Long> shouldExecute = new HashMap<>();

        // Copy of the live map, so that the scan works on a fixed set while debounce keeps
        // writing.
        Map<C, Long> snapshot = new HashMap<>(this.commandPutTimestamp);
        for (Map.Entry<C, Long> entry : snapshot.entrySet()) {
            Long putTimeStamp = entry.getValue();
            // With executionDelay 1000 and a put at 5000, a check at 5900 skips the command and
            // one at 6000 selects it.
            if ((nowTimeStamp - putTimeStamp) >= this.executionDelay) {
                shouldExecute.put(entry.getKey(), putTimeStamp);
            }
        }

        for (Map.Entry<C, Long> entry : shouldExecute.entrySet()) {
            C command = entry.getKey();
            Long putTimeStamp = entry.getValue();

            // The two-argument remove deletes the entry only if its timestamp is unchanged. A
            // command refreshed after the snapshot is still executed in this round and stays
            // pending for a later one.
            commandPutTimestamp.remove(command, putTimeStamp);
        }

        for (Map.Entry<C, Long> entry : shouldExecute.entrySet()) {
            C command = entry.getKey();
            // Execution is submitted rather than run inline, so a slow executor does not delay the
            // check.
            scheduledExecutorService.submit(() -> { this.debounceExecutor.execute(command); });
        }


    }

    /**
     * Waits up to 10 seconds for running and queued tasks, then interrupts them and waits up to 10
     * more. If the calling thread is interrupted, it forces shutdown and restores the interrupt
     * flag. Commands still in the map are never executed after this point.
     */
    private void shutdownAndAwaitTermination(ExecutorService pool) {
        pool.shutdown(); // Disable new tasks from being submitted
        try {
            // Wait a while for existing tasks to terminate
            if (!pool.awaitTermination(10, TimeUnit.SECONDS)) {
                pool.shutdownNow(); // Cancel currently executing tasks
                // Wait a while for tasks to respond to being cancelled
                if (!pool.awaitTermination(10, TimeUnit.SECONDS)) {
                    System.err.println("Pool did not terminate");
                }
            }
        } catch (InterruptedException ie) {
            // (Re-)Cancel if current thread also interrupted
            pool.shutdownNow();
            // Preserve interrupt status
            Thread.currentThread().interrupt();
        }
    }

}
