/*
 * Ring buffer slot type for send requests, filled by the producer.
 */
package com.mirario.eams.systemmail.jms.server.disruptor.event;

import com.mirario.eams.systemmail.jms.msg.SystemMailSendRequest;

public class SystemMailSendRequestEvent extends SystemMailRequestEvent<SystemMailSendRequest> {
}
