package com.mirario.eams.infras.mail;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * Settings a JavaMailSender is built from; properties are extra JavaMail session properties.
 */
@Getter
@Setter
public class JavaMailSenderConfig {

    private Charset defaultEncoding;
    private String host;
    /**
     * 0, the default, keeps the protocol's default port.
     */
    private int port;
    private String username;
    private String password;
    private String protocol;
    /**
     * null acts like NONE.
     */
    private SecureMode secureMode;
    /**
     * Applied after the secure-mode properties, so its keys win.
     */
    private Map<String, String> properties = new HashMap<>();
}
