package com.mirario.eams.infras.jms.factory;

import javax.jms.Message;

/**
 * A new instance keeps the JMS default, so messages never expire until a time to live is set.
 */
public class MessageProducerOption {

    /**
     * Milliseconds a sent message lives unconsumed; 0 keeps it forever.
     */
    private long timeToLive = Message.DEFAULT_TIME_TO_LIVE;

    public long getTimeToLive() {
        return timeToLive;
    }

    public void setTimeToLive(long timeToLive) {
        this.timeToLive = timeToLive;
    }
}
