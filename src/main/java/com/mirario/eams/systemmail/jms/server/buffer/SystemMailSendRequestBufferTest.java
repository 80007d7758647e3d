/*
 * Unit tests for the send-request buffer: fresh buffers of capacity 1 or 10 receive random
 * requests, and the assertions check the remaining-space flag, that get returns every request put
 * so far, that clear empties the buffer, and that a put beyond capacity throws
 * BufferOverflowException.
 */
package com.mirario.eams.systemmail.jms.server.buffer;

import com.mirario.eams.systemmail.jms.msg.SystemMailSendRequest;
import com.mirario.eams.systemmail.jms.server.jms.SystemMailSendRequestTestFactory;

import java.util.List;

import org.testng.Assert;
import org.testng.annotations.Test;

public class SystemMailSendRequestBufferTest {

    @Test
    public void testHasRemaining() throws Exception {
        SystemMailSendRequestBuffer buffer = new SystemMailSendRequestBuffer(1);

        Assert.assertTrue(buffer.hasRemaining());
        buffer.put(SystemMailSendRequestTestFactory.newRandom());
        Assert.assertFalse(buffer.hasRemaining());
    }

    @Test
    public void testPut() throws Exception {
        // Capacity 10 leaves room for both puts, so an overflow cannot interfere with the size
        // checks.
        SystemMailSendRequestBuffer buffer = new SystemMailSendRequestBuffer(10);

        buffer.put(SystemMailSendRequestTestFactory.newRandom());
        List<SystemMailSendRequest> cmdList = buffer.get();
        Assert.assertEquals(cmdList.size(), 1);

        buffer.put(SystemMailSendRequestTestFactory.newRandom());
        cmdList = buffer.get();
        Assert.assertEquals(cmdList.size(), 2);

    }

    @Test
    public void testClear() throws Exception {
        SystemMailSendRequestBuffer buffer = new SystemMailSendRequestBuffer(1);
        buffer.put(SystemMailSendRequestTestFactory.newRandom());
        // After clear, get must return an empty list rather than the one request put before.
        buffer.clear();
        List<SystemMailSendRequest> cmdList = buffer.get();
        Assert.assertEquals(cmdList.size(), 0);
    }

    @Test(expectedExceptions = BufferOverflowException.class)
    public void testPut2() throws Exception {
        SystemMailSendRequestBuffer buffer = new SystemMailSendRequestBuffer(1);
        buffer.put(SystemMailSendRequestTestFactory.newRandom());
        buffer.put(SystemMailSendRequestTestFactory.newRandom());
    }
}
