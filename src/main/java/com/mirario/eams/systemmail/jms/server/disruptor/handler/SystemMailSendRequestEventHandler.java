/*
 * Runs on the send Disruptor's thread and keeps the buffer's contents across events until it is
 * handed off. Send requests are collected and passed to the executor as one list, which then makes
 * one sender call per business type and module.
 */
package com.mirario.eams.systemmail.jms.server.disruptor.handler;

import com.lmax.disruptor.EventHandler;
import com.mirario.eams.systemmail.jms.server.buffer.SystemMailSendRequestBuffer;
import com.mirario.eams.systemmail.jms.server.disruptor.event.SystemMailSendRequestEvent;
import com.mirario.eams.systemmail.jms.server.executor.SystemMailSendRequestExecutor;

/**
 * Collects requests in the buffer and hands them to the executor when it is full or the batch
 * ends.
 */
public class SystemMailSendRequestEventHandler implements EventHandler<SystemMailSendRequestEvent> {

    private final SystemMailSendRequestBuffer buffer;
    private final SystemMailSendRequestExecutor executor;

    public SystemMailSendRequestEventHandler(SystemMailSendRequestBuffer buffer, SystemMailSendRequestExecutor executor) {
        this.buffer = buffer;
        this.executor = executor;
    }

    @Override
    public void onEvent(SystemMailSendRequestEvent event, long sequence, boolean endOfBatch) {
        // Put first, so the request that fills the buffer or ends the batch is part of the list
        // handed over.
        buffer.put(event.getRequest());
        // Flushes on a full buffer or at the end of a batch: with room for 10 and 25 requests
        // waiting, the executor gets 10, 10 and then 5.
        if (!buffer.hasRemaining() || endOfBatch) {
            try {
                executor.execute(buffer.get());
            } finally {
                buffer.clear();
            }
        }
    }
}
