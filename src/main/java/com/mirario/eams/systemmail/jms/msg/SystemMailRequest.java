package com.mirario.eams.systemmail.jms.msg;

import com.mirario.eams.infras.jms.MessageDto;

/**
 * A request to the system mail server, sent over JMS as an ObjectMessage.
 */
public abstract class SystemMailRequest extends MessageDto {

    /**
     * Every subclass field must be Serializable, since requests cross JMS as objects.
     */
    private static final long serialVersionUID = -8133596284012453741L;
}
