/*
 * Fixed-capacity list of resend requests: put rejects additions past the construction capacity,
 * get exposes the live list, and clear empties it.
 */
package com.mirario.eams.systemmail.jms.server.buffer;

import com.mirario.eams.systemmail.jms.msg.SystemMailResendRequest;

import java.util.ArrayList;
import java.util.List;

public class SystemMailResendRequestBuffer implements SystemMailRequestBuffer<SystemMailResendRequest> {

    private final List<SystemMailResendRequest> requestList;
    private final int capacity;

    public SystemMailResendRequestBuffer(int capacity) {
        this.capacity = capacity;
        this.requestList = new ArrayList<>(capacity);
    }

    @Override
    public boolean hasRemaining() {
        // With capacity 0 this is always false, so every put throws.
        return requestList.size() < this.capacity;
    }

    @Override
    public void put(SystemMailResendRequest command) {
        if (!this.hasRemaining()) {
            throw new BufferOverflowException();
        }
        this.requestList.add(command);
    }

    @Override
    public void clear() {
        this.requestList.clear();
    }

    @Override
    public List<SystemMailResendRequest> get() {
        // The internal list itself, not a copy: later put or clear calls change what the caller
        // holds.
        return this.requestList;
    }

}
