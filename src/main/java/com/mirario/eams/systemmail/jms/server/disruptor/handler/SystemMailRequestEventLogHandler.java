/*
 * Runs before the other handlers on each event and writes one info line per request, giving the
 * ring sequence and the request type.
 */
package com.mirario.eams.systemmail.jms.server.disruptor.handler;

import com.lmax.disruptor.EventHandler;
import com.mirario.eams.systemmail.jms.server.disruptor.event.SystemMailRequestEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * First handler: logs each request taken from the ring buffer.
 */
public class SystemMailRequestEventLogHandler implements EventHandler<SystemMailRequestEvent<?>> {

    private static final Logger LOGGER = LoggerFactory.getLogger(SystemMailRequestEventLogHandler.class);

    @Override
    public void onEvent(SystemMailRequestEvent<?> event, long sequence, boolean endOfBatch) {
        // Only the simple class name is logged, never the addresses or text.
        LOGGER.info("System mail request [{}] {}", sequence, event.getRequest().getClass().getSimpleName());
    }
}
