package com.mirario.eams.infras.debouncer;

/**
 * Callback that a debouncer invokes once per command whose quiet period has elapsed.
 */
public interface DebounceExecutor<C> {
    /**
     * Execute the given command.
     *
     * @param command the command
     */
    void execute(C command);
}
