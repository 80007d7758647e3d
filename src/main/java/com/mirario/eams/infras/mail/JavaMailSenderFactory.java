/*
 * Turns a JavaMailSenderConfig into a ready JavaMailSender.
 */
package com.mirario.eams.infras.mail;

import org.springframework.mail.javamail.JavaMailSender;

public interface JavaMailSenderFactory {

    JavaMailSender create(JavaMailSenderConfig config);
}
