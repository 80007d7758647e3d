/*
 * Each of the three callbacks only logs and never rethrows, so a failing handler neither ends the
 * processing thread nor stops later events. Typed on Object so one instance can serve both the
 * send and the resend Disruptor.
 */
package com.mirario.eams.systemmail.jms.server.disruptor.handler;

import com.lmax.disruptor.ExceptionHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs a failing event and lets the Disruptor go on with the next one.
 */
public class SystemMailRequestEventExceptionHandler implements ExceptionHandler<Object> {

    private static final Logger LOGGER = LoggerFactory.getLogger(SystemMailRequestEventExceptionHandler.class);

    @Override
    public void handleEventException(Throwable ex, long sequence, Object event) {
        // Logs the sequence of the failing slot and the exception, not the event, so the letter's
        // content stays out of the error log.
        LOGGER.error("Failed to handle system mail request event [{}]", sequence, ex);
    }

    @Override
    public void handleOnStartException(Throwable ex) {
        LOGGER.error("Failed to start system mail request event handler", ex);
    }

    @Override
    public void handleOnShutdownException(Throwable ex) {
        LOGGER.error("Failed to shut down system mail request event handler", ex);
    }
}
