/*
 * Checks that SystemMailSenderConfig.copyTo transfers encoding, host, port, credentials, protocol,
 * secure mode and extra properties onto a JavaMailSenderConfig, using a randomly filled config
 * from SystemMailSenderConfigTestFactory.
 */
package com.mirario.eams.systemmail.service;

import com.mirario.eams.infras.mail.JavaMailSenderConfig;

import org.testng.Assert;
import org.testng.annotations.Test;

public class SystemMailSenderConfigTest {

    @Test
    public void testCopyTo() throws Exception {

        SystemMailSenderConfig config = SystemMailSenderConfigTestFactory.newRandom();

        JavaMailSenderConfig javaMailSenderConfig = new JavaMailSenderConfig();
        config.copyTo(javaMailSenderConfig);

        // The target holds the encoding as an object whose name() must equal the source's string
        // value; the factory never sets the encoding, so this compares whatever the config starts
        // with.
        Assert.assertEquals(javaMailSenderConfig.getDefaultEncoding().name(), config.getDefaultEncoding());
        Assert.assertEquals(javaMailSenderConfig.getHost(), config.getHost());
        Assert.assertEquals(javaMailSenderConfig.getPort(), config.getPort());
        Assert.assertEquals(javaMailSenderConfig.getUsername(), config.getUsername());
        Assert.assertEquals(javaMailSenderConfig.getPassword(), config.getPassword());
        Assert.assertEquals(javaMailSenderConfig.getProtocol(), config.getProtocol());
        Assert.assertEquals(javaMailSenderConfig.getSecureMode(), config.getSecureMode());
        Assert.assertEquals(javaMailSenderConfig.getProperties(), config.getProperties());
    }
}
