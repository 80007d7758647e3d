package com.mirario.eams.infras.jms;

import com.mirario.eams.infras.dto.Dto;

import java.util.UUID;

/**
 * Object sent over JMS; its id is fixed when it is created, so sending the same object twice can
 * be recognised as a duplicate.
 */
public abstract class MessageDto implements Dto {

    /**
     * Must stay fixed, or instances already queued can no longer be deserialized.
     */
    private static final long serialVersionUID = 4400166036585484006L;

    /**
     * Final and serialized with the object, so the receiver sees the sender's id.
     */
    private final String messageId = UUID.randomUUID().toString();

    public String getMessageId() {
        return messageId;
    }
}
