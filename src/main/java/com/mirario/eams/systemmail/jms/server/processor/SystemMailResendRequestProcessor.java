/*
 * Handles resend requests by spreading them round-robin across a fixed array of event producers.
 * Each call to process hands the request to the next producer's onData.
 */
package com.mirario.eams.systemmail.jms.server.processor;

import com.mirario.eams.systemmail.jms.msg.SystemMailResendRequest;
import com.mirario.eams.systemmail.jms.server.disruptor.event.SystemMailResendRequestEvent;
import com.mirario.eams.systemmail.jms.server.disruptor.producer.SystemMailRequestEventProducer;

import java.util.concurrent.atomic.AtomicInteger;

public class SystemMailResendRequestProcessor implements SystemMailRequestProcessor<SystemMailResendRequest> {

    /**
     * The atomic increment lets concurrent process calls each take their own slot.
     */
    private final AtomicInteger counter = new AtomicInteger(0);
    private final SystemMailRequestEventProducer<SystemMailResendRequest, SystemMailResendRequestEvent>[] disruptorProducers;
    private final int producerCount;

    public SystemMailResendRequestProcessor(SystemMailRequestEventProducer<SystemMailResendRequest, SystemMailResendRequestEvent>[] disruptorProducers) {
        this.disruptorProducers = disruptorProducers;
        // At least one producer is needed, because a length of zero makes the modulo in process
        // throw ArithmeticException.
        this.producerCount = disruptorProducers.length;
    }

    @Override
    public Class<SystemMailResendRequest> getMatchClass() {
        return SystemMailResendRequest.class;
    }

    @Override
    public void process(SystemMailResendRequest request) {
        // incrementAndGet returns 1 on the first call, so with three producers the order is index
        // 1, 2, 0, 1.
        this.disruptorProducers[counter.incrementAndGet() % producerCount].onData(request);
    }
}
