package com.mirario.eams.systemmail.jms.server.disruptor.event;

import com.mirario.eams.systemmail.jms.msg.SystemMailRequest;

/**
 * Ring buffer slot holding one request; the handlers shared by the send and resend Disruptors
 * work on this type.
 */
public abstract class SystemMailRequestEvent<R extends SystemMailRequest> {

    /**
     * Set when the producer publishes, and reset to null by the GC handler after the other
     * handlers.
     */
    private R request;

    public R getRequest() {
        return request;
    }

    public void setRequest(R request) {
        this.request = request;
    }
}
