/*
 * Generic over the request and slot types, so one class feeds both the send and the resend
 * Disruptor.
 */
package com.mirario.eams.systemmail.jms.server.disruptor.producer;

import com.lmax.disruptor.RingBuffer;
import com.mirario.eams.systemmail.jms.msg.SystemMailRequest;
import com.mirario.eams.systemmail.jms.server.disruptor.event.SystemMailRequestEvent;

/**
 * Publishes requests into one Disruptor's ring buffer; blocks while the buffer is full.
 */
public class SystemMailRequestEventProducer<R extends SystemMailRequest, E extends SystemMailRequestEvent<R>> {

    private final RingBuffer<E> ringBuffer;

    public SystemMailRequestEventProducer(RingBuffer<E> ringBuffer) {
        this.ringBuffer = ringBuffer;
    }

    public void onData(R request) {
        // publishEvent claims the next slot, waiting while all are in use, has the translator
        // store the request in the reused slot, then publishes that sequence.
        ringBuffer.publishEvent((event, sequence, r) -> event.setRequest(r), request);
    }
}
