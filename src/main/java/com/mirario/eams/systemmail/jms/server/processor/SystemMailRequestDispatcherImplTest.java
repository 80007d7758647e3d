/*
 * Checks that the dispatcher routes each request to the processor whose getMatchClass matches its
 * type. Both processors are registered, one send request and one resend request are dispatched,
 * and Mockito then verifies the process call on each processor.
 */
package com.mirario.eams.systemmail.jms.server.processor;

import com.mirario.eams.infras.test.mockito.MockitoTestBase;
import com.mirario.eams.systemmail.jms.msg.SystemMailResendRequest;
import com.mirario.eams.systemmail.jms.msg.SystemMailSendRequest;
import com.mirario.eams.systemmail.jms.server.jms.SystemMailResendRequestTestFactory;
import com.mirario.eams.systemmail.jms.server.jms.SystemMailSendRequestTestFactory;

import org.mockito.Mockito;
import org.mockito.Spy;
import org.testng.annotations.Test;

public class SystemMailRequestDispatcherImplTest extends MockitoTestBase {

    /**
     * Spied so Mockito can record calls; process is empty because the test checks only that the
     * call happened and with which argument.
     */
    @Spy
    private SystemMailRequestProcessor<SystemMailSendRequest> p1 = new SystemMailRequestProcessor<SystemMailSendRequest>() {

        public Class<SystemMailSendRequest> getMatchClass() {
            return SystemMailSendRequest.class;
        }

        @Override
        public void process(SystemMailSendRequest request) {

        }
    };

    @Spy
    private SystemMailRequestProcessor<SystemMailResendRequest> p2 = new SystemMailRequestProcessor<SystemMailResendRequest>() {
        public Class<SystemMailResendRequest> getMatchClass() {
            return SystemMailResendRequest.class;
        }

        @Override
        public void process(SystemMailResendRequest request) {

        }
    };


    /**
     * A real dispatcher, not a mock, so the routing under test is its own code.
     */
    private SystemMailRequestDispatcher systemMailRequestDispatcher = new SystemMailRequestDispatcherImpl();

    /**
     * Nothing is stubbed, so this is empty.
     */
    protected void prepareMock() {

    }

    @Test
    public void testDispatch() throws Exception {
        systemMailRequestDispatcher.registerProcessor(p1);
        systemMailRequestDispatcher.registerProcessor(p2);

        SystemMailSendRequest r1 = SystemMailSendRequestTestFactory.newRandom();
        SystemMailResendRequest r2 = SystemMailResendRequestTestFactory.newRandom();

        systemMailRequestDispatcher.dispatch(r1);
        systemMailRequestDispatcher.dispatch(r2);

        // Each verify passes only if that processor's process ran once with an argument equal to
        // the request dispatched to it.
        Mockito.verify(p1).process(r1);
        Mockito.verify(p2).process(r2);
    }

    @Test
    public void testRegisterProcessor() throws Exception {

    }


}
