package com.mirario.eams.infras.jms.disruptorsender;

import com.lmax.disruptor.dsl.Disruptor;
import com.mirario.eams.infras.jms.JmsMessageSender;

import java.io.Serializable;

/**
 * Hands each message to a Disruptor whose single handler thread owns the JMS session and
 * producer; sending returns at once, and a failed send is only logged. The Disruptor must be
 * started (see DisruptorLifeCycleContainer) before messages go out.
 */
public class DisruptorJmsMessageSender implements JmsMessageSender {

    private final Disruptor<MessageEvent> disruptor;

    DisruptorJmsMessageSender(Disruptor<MessageEvent> disruptor) {
        this.disruptor = disruptor;
    }

    @Override
    public void sendMessage(Serializable message) {
        // Passing the message as an argument keeps the lambda from capturing it. When the ring
        // buffer is full this waits for a free slot, so a slow broker stalls callers.
        disruptor.getRingBuffer().publishEvent((event, sequence, payload) -> event.setPayload(payload), message);
    }

    /**
     * Exposed so it can be started and shut down; sending does neither.
     */
    public Disruptor<MessageEvent> getDisruptor() {
        return disruptor;
    }

    /**
     * Ring buffer slot holding one message until the handler has sent it.
     */
    public static class MessageEvent {

        /**
         * Cleared by the handler after every send, so a used slot does not keep its payload alive.
         */
        private Serializable payload;

        public Serializable getPayload() {
            return payload;
        }

        public void setPayload(Serializable payload) {
            this.payload = payload;
        }
    }
}
