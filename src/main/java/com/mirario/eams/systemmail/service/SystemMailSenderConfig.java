package com.mirario.eams.systemmail.service;

import com.mirario.eams.infras.mail.JavaMailSenderConfig;
import com.mirario.eams.infras.mail.SecureMode;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * Sender settings of system mails, bound from the sys_mail.* parameters (e.g. sys_mail.host to
 * host, sys_mail.properties.mail.smtp.auth to properties["mail.smtp.auth"]).
 */
@Getter
@Setter
public class SystemMailSenderConfig {

    private String from;
    private String fromPersonal;
    private String host;
    /**
     * Stays 0 unless a port is bound.
     */
    private int port;
    private String username;
    private String password;
    private String protocol;
    private SecureMode secureMode = SecureMode.NONE;
    private String defaultEncoding = "UTF-8";
    private Map<String, String> properties = new HashMap<>();

    /**
     * Copies the transport settings; from and fromPersonal stay with the mails.
     */
    public void copyTo(JavaMailSenderConfig config) {
        // Charset.forName throws on an unknown or illegal encoding name, so a bad defaultEncoding
        // fails the copy.
        config.setDefaultEncoding(Charset.forName(defaultEncoding));
        config.setHost(host);
        config.setPort(port);
        config.setUsername(username);
        config.setPassword(password);
        config.setProtocol(protocol);
        config.setSecureMode(secureMode);
        // A copy, so later changes to either map do not reach the other.
        config.setProperties(new HashMap<>(properties));
    }
}
