/*
 * Routes each system mail request to a processor keyed by the request's exact runtime class.
 * registerProcessor fills the map from each processor's getMatchClass, so it must run before
 * matching requests reach dispatch.
 */
package com.mirario.eams.systemmail.jms.server.processor;

import com.mirario.eams.systemmail.jms.msg.SystemMailRequest;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SystemMailRequestDispatcherImpl implements SystemMailRequestDispatcher {

    private final static Logger LOGGER = LoggerFactory.getLogger(SystemMailRequestDispatcherImpl.class);

    private final Map<Class,SystemMailRequestProcessor> processorMap = new HashMap<>();

    @Override
    public void dispatch(SystemMailRequest systemMailRequest) {
        // An unregistered class, including a subclass of a registered one, yields null here, and
        // the call to process then throws NullPointerException.
        this.processorMap.get(systemMailRequest.getClass()).process(systemMailRequest);
    }

    @Override
    public void registerProcessor(SystemMailRequestProcessor systemMailRequestProcessor) {
        LOGGER.info("Register SystemMailRequestProcessor: [{}] for [{}]", systemMailRequestProcessor.getClass().getName(), systemMailRequestProcessor.getMatchClass().getName());
        // A second processor for the same class replaces the first.
        this.processorMap.put(systemMailRequestProcessor.getMatchClass(), systemMailRequestProcessor);
    }
}
