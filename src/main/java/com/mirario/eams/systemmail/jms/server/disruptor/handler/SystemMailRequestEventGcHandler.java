package com.mirario.eams.systemmail.jms.server.disruptor.handler;

import com.lmax.disruptor.EventHandler;
import com.mirario.eams.systemmail.jms.server.disruptor.event.SystemMailRequestEvent;

/**
 * Last handler: drops the request from its slot so the ring buffer does not keep it reachable.
 */
public class SystemMailRequestEventGcHandler implements EventHandler<SystemMailRequestEvent<?>> {

    @Override
    public void onEvent(SystemMailRequestEvent<?> event, long sequence, boolean endOfBatch) {
        // Must run after every other handler; clearing earlier would hand them a null request.
        event.setRequest(null);
    }
}
