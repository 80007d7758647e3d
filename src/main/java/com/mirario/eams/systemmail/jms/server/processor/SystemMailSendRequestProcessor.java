/*
 * Handles send requests by passing each one, in rotation, to one of a fixed array of event
 * producers through its onData method.
 */
package com.mirario.eams.systemmail.jms.server.processor;

import com.mirario.eams.systemmail.jms.msg.SystemMailSendRequest;
import com.mirario.eams.systemmail.jms.server.disruptor.event.SystemMailSendRequestEvent;
import com.mirario.eams.systemmail.jms.server.disruptor.producer.SystemMailRequestEventProducer;

import java.util.concurrent.atomic.AtomicInteger;

public class SystemMailSendRequestProcessor implements SystemMailRequestProcessor<SystemMailSendRequest> {

    /**
     * Shared by all process calls; the atomic increment gives concurrent callers distinct counts.
     */
    private final AtomicInteger counter = new AtomicInteger(0);
    private final SystemMailRequestEventProducer<SystemMailSendRequest, SystemMailSendRequestEvent>[] disruptorProducers;
    private final int producerCount;

    public SystemMailSendRequestProcessor(SystemMailRequestEventProducer<SystemMailSendRequest, SystemMailSendRequestEvent>[] disruptorProducers) {
        this.disruptorProducers = disruptorProducers;
        // An empty array leaves producerCount at zero, and every process call then fails with
        // ArithmeticException.
        this.producerCount = disruptorProducers.length;
    }

    @Override
    public Class<SystemMailSendRequest> getMatchClass() {
        return SystemMailSendRequest.class;
    }

    @Override
    public void process(SystemMailSendRequest request) {
        // The first request gets count 1, so with two producers it goes to index 1, the next to
        // index 0.
        this.disruptorProducers[counter.incrementAndGet() % producerCount].onData(request);
    }
}
