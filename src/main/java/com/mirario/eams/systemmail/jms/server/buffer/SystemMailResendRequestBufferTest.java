/*
 * Unit tests for the resend-request buffer, each building a fresh buffer of a given capacity and
 * filling it with random requests from the test factory. Together they fix the buffer's contract:
 * capacity limits how many requests fit, get reports everything put so far, clear empties it, and
 * overfilling throws.
 */
package com.mirario.eams.systemmail.jms.server.buffer;

import com.mirario.eams.systemmail.jms.msg.SystemMailResendRequest;
import com.mirario.eams.systemmail.jms.server.jms.SystemMailResendRequestTestFactory;

import java.util.List;

import org.testng.Assert;
import org.testng.annotations.Test;

public class SystemMailResendRequestBufferTest {

    @Test
    public void testHasRemaining() throws Exception {
        // With capacity 1, a single put fills the buffer, so hasRemaining must go from true to
        // false.
        SystemMailResendRequestBuffer buffer = new SystemMailResendRequestBuffer(1);

        Assert.assertTrue(buffer.hasRemaining());
        buffer.put(SystemMailResendRequestTestFactory.newRandom());
        Assert.assertFalse(buffer.hasRemaining());
    }

    @Test
    public void testPut() throws Exception {
        SystemMailResendRequestBuffer buffer = new SystemMailResendRequestBuffer(10);

        buffer.put(SystemMailResendRequestTestFactory.newRandom());
        List<SystemMailResendRequest> cmdList = buffer.get();
        Assert.assertEquals(cmdList.size(), 1);

        // The first request must still be there after get, so the size rises from 1 to 2.
        buffer.put(SystemMailResendRequestTestFactory.newRandom());
        cmdList = buffer.get();
        Assert.assertEquals(cmdList.size(), 2);

    }

    @Test
    public void testClear() throws Exception {
        SystemMailResendRequestBuffer buffer = new SystemMailResendRequestBuffer(1);
        buffer.put(SystemMailResendRequestTestFactory.newRandom());
        buffer.clear();
        List<SystemMailResendRequest> cmdList = buffer.get();
        Assert.assertEquals(cmdList.size(), 0);
    }

    @Test(expectedExceptions = BufferOverflowException.class)
    public void testPut2() throws Exception {
        SystemMailResendRequestBuffer buffer = new SystemMailResendRequestBuffer(1);
        // This put fills the capacity-1 buffer, so the next put must throw for the test to pass.
        buffer.put(SystemMailResendRequestTestFactory.newRandom());
        buffer.put(SystemMailResendRequestTestFactory.newRandom());
    }
}
