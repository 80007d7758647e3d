package com.mirario.eams.infras.debouncer;

/**
 * Collapses repeated submissions of equal commands so each is executed once after input stops.
 */
public interface Debouncer<C> {

    /**
     * Start the debouncer
     */
    void start() throws IllegalStateException;

    /**
     * Debounce the given command.
     *
     * @param command the command
     */
    void debounce(C command) throws IllegalStateException;

    /**
     * Stop the debouncer
     */
    void stop() throws IllegalStateException;
}
