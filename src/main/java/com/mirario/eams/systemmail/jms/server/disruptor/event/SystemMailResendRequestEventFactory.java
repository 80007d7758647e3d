/*
 * Creates the empty resend slots with which the Disruptor fills its ring buffer before anything is
 * published.
 */
package com.mirario.eams.systemmail.jms.server.disruptor.event;

import com.lmax.disruptor.EventFactory;

public class SystemMailResendRequestEventFactory implements EventFactory<SystemMailResendRequestEvent> {

    @Override
    public SystemMailResendRequestEvent newInstance() {
        return new SystemMailResendRequestEvent();
    }
}
