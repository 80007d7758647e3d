package com.mirario.eams.infras.jms;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * Gives a MessageDto's id to Artemis as its duplicate-detection id; other payloads are left
 * unmarked.
 */
public class ArtemisMessageDtoDupMessageDetectStrategy implements DupMessageDetectStrategy {

    /**
     * Holds no state, so one shared instance serves every sender.
     */
    public static final ArtemisMessageDtoDupMessageDetectStrategy INSTANCE = new ArtemisMessageDtoDupMessageDetectStrategy();

    @Override
    public void mark(Message message, Serializable payload) throws JMSException {
        if (payload instanceof MessageDto) {
            // toString turns Artemis's header name into the JMS property name. Only resending the
            // same MessageDto object repeats the id; an equal but new object gets a new one.
            message.setStringProperty(org.apache.activemq.artemis.api.core.Message.HDR_DUPLICATE_DETECTION_ID.toString(),
                    ((MessageDto) payload).getMessageId());
        }
    }
}
