/*
 * Creates the empty send slots with which the Disruptor fills its ring buffer before anything is
 * published.
 */
package com.mirario.eams.systemmail.jms.server.disruptor.event;

import com.lmax.disruptor.EventFactory;

public class SystemMailSendRequestEventFactory implements EventFactory<SystemMailSendRequestEvent> {

    @Override
    public SystemMailSendRequestEvent newInstance() {
        return new SystemMailSendRequestEvent();
    }
}
