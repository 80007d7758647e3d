/*
 * Runs on the resend Disruptor's thread and keeps state across events: the buffer fills over
 * several onEvent calls and is emptied after each hand-off. Batching this way lets one executor
 * call resend many requests at once instead of one call per request.
 */
package com.mirario.eams.systemmail.jms.server.disruptor.handler;

import com.lmax.disruptor.EventHandler;
import com.mirario.eams.systemmail.jms.server.buffer.SystemMailResendRequestBuffer;
import com.mirario.eams.systemmail.jms.server.disruptor.event.SystemMailResendRequestEvent;
import com.mirario.eams.systemmail.jms.server.executor.SystemMailResendRequestExecutor;

/**
 * Collects requests in the buffer and hands them to the executor when it is full or the batch
 * ends.
 */
public class SystemMailResendRequestEventHandler implements EventHandler<SystemMailResendRequestEvent> {

    private final SystemMailResendRequestBuffer buffer;
    private final SystemMailResendRequestExecutor executor;

    public SystemMailResendRequestEventHandler(SystemMailResendRequestBuffer buffer, SystemMailResendRequestExecutor executor) {
        this.buffer = buffer;
        this.executor = executor;
    }

    @Override
    public void onEvent(SystemMailResendRequestEvent event, long sequence, boolean endOfBatch) {
        // Added before the check, so the request that fills the buffer or ends the batch goes out
        // with that same hand-off.
        buffer.put(event.getRequest());
        // endOfBatch flushes once no more events are waiting, so a partly filled buffer is not
        // held back: with room for 10 and 3 requests published, the third call sees endOfBatch and
        // hands over all 3.
        if (!buffer.hasRemaining() || endOfBatch) {
            try {
                executor.execute(buffer.get());
            } finally {
                buffer.clear();
            }
        }
    }
}
