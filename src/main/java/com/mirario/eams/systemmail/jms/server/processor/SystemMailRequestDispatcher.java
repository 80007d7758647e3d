/*
 * Contract for routing a system mail request to the processor registered for its type.
 */
package com.mirario.eams.systemmail.jms.server.processor;

import com.mirario.eams.systemmail.jms.msg.SystemMailRequest;

public interface SystemMailRequestDispatcher {
    void dispatch(SystemMailRequest request);
    void registerProcessor(SystemMailRequestProcessor processor);
}
