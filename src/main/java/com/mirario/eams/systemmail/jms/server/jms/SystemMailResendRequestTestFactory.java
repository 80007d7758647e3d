/*
 * Builds a resend request whose SystemMailAssoc holds a random long, as throwaway input for the
 * buffer and dispatcher tests.
 */
package com.mirario.eams.systemmail.jms.server.jms;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;
import com.mirario.eams.systemmail.jms.msg.SystemMailResendRequest;

public class SystemMailResendRequestTestFactory {

    public static SystemMailResendRequest newRandom() {
        return new SystemMailResendRequest(new SystemMailAssoc(RandomGenerator.nextLong()));
    }

}
