/*
 * Ring buffer slot type for resend requests, filled by the producer.
 */
package com.mirario.eams.systemmail.jms.server.disruptor.event;

import com.mirario.eams.systemmail.jms.msg.SystemMailResendRequest;

public class SystemMailResendRequestEvent extends SystemMailRequestEvent<SystemMailResendRequest> {
}
