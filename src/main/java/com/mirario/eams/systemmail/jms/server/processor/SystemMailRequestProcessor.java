/*
 * Handler for one request type, advertised by getMatchClass so a dispatcher can route requests to
 * it.
 */
package com.mirario.eams.systemmail.jms.server.processor;

import com.mirario.eams.systemmail.jms.msg.SystemMailRequest;

public interface SystemMailRequestProcessor<T extends SystemMailRequest> {
    Class<T> getMatchClass();
    void process(T event);
}
