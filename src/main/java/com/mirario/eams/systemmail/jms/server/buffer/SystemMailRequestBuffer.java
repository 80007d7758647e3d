/*
 * Bounded holder for mail requests: test for room, add one, read all, or empty it.
 */
package com.mirario.eams.systemmail.jms.server.buffer;

import com.mirario.eams.systemmail.jms.msg.SystemMailRequest;

import java.util.List;

public interface SystemMailRequestBuffer<T extends SystemMailRequest> {

    boolean hasRemaining();

    void put(T request);

    void clear();

    List<T> get();

}
