/*
 * Copies a JavaMailSenderConfig into a new JavaMailSenderImpl, turning blank credentials into null
 * and a blank protocol into the default, then derives JavaMail session properties from the secure
 * mode and lays the config's own properties over them.
 */
package com.mirario.eams.infras.mail;

import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.JavaMailSenderImpl;

/**
 * Builds a JavaMailSenderImpl; the secure mode becomes the protocol's ssl/starttls session property.
 */
public class DefaultJavaMailSenderFactory implements JavaMailSenderFactory {

    @Override
    public JavaMailSender create(JavaMailSenderConfig config) {
        JavaMailSenderImpl sender = new JavaMailSenderImpl();
        sender.setHost(config.getHost());
        // 0 or less leaves the protocol's default port
        if (config.getPort() > 0) {
            sender.setPort(config.getPort());
        }
        // trimToNull turns "" or whitespace into null rather than setting an empty user name or
        // password.
        sender.setUsername(StringUtils.trimToNull(config.getUsername()));
        sender.setPassword(StringUtils.trimToNull(config.getPassword()));
        // The chosen protocol also names the session properties below, e.g. the default "smtp"
        // gives mail.smtp.ssl.enable.
        String protocol = StringUtils.defaultIfBlank(config.getProtocol(), JavaMailSenderImpl.DEFAULT_PROTOCOL);
        sender.setProtocol(protocol);
        if (config.getDefaultEncoding() != null) {
            sender.setDefaultEncoding(config.getDefaultEncoding().name());
        }

        Properties properties = new Properties();
        if (config.getSecureMode() == SecureMode.SSL) {
            properties.setProperty("mail." + protocol + ".ssl.enable", "true");
        } else if (config.getSecureMode() == SecureMode.STARTTLS) {
            properties.setProperty("mail." + protocol + ".starttls.enable", "true");
            properties.setProperty("mail." + protocol + ".starttls.required", "true");
        }
        // Added last, so an entry in the config's properties overrides a generated ssl or starttls
        // value.
        properties.putAll(config.getProperties());
        sender.setJavaMailProperties(properties);
        return sender;
    }
}
