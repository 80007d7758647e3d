/*
 * Produces a SystemMailSenderConfig with random values in every field that copyTo is tested on,
 * except the default encoding, which is left as the config's initial value.
 */
package com.mirario.eams.systemmail.service;

import com.mirario.eams.infras.mail.SecureMode;
import com.mirario.eams.infras.random.RandomGenerator;

public class SystemMailSenderConfigTestFactory {

    public static SystemMailSenderConfig newRandom() {
        SystemMailSenderConfig config = new SystemMailSenderConfig();

        config.setFrom(RandomGenerator.randomStringAlphabetic(10));
        config.setFromPersonal(RandomGenerator.randomStringAlphanumeric(10));
        config.setHost(RandomGenerator.randomStringAlphanumeric(10));
        config.setUsername(RandomGenerator.randomStringAlphanumeric(10));
        config.setPassword(RandomGenerator.randomStringAlphanumeric(10));
        config.setProtocol(RandomGenerator.randomStringAlphanumeric(10));
        // Any constant of SecureMode can be picked, so over many runs every mode passes through
        // copyTo.
        config.setSecureMode(RandomGenerator.randomEnum(SecureMode.class));
        // Any int, negative ones included; the test only compares the value and never opens a
        // connection.
        config.setPort(RandomGenerator.nextInt());

        // Two random 5-character keys; if both draws match, the second put replaces the first and
        // only one property remains.
        config.getProperties().put(RandomGenerator.randomStringAlphanumeric(5), RandomGenerator.randomStringAlphanumeric(10));
        config.getProperties().put(RandomGenerator.randomStringAlphanumeric(5), RandomGenerator.randomStringAlphanumeric(10));


        return config;
    }
}
