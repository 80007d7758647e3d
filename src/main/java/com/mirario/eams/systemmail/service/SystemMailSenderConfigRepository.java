/*
 * Supplies the SystemMailSenderConfig whose sender address and display name are stamped onto new
 * system mails.
 */
package com.mirario.eams.systemmail.service;

public interface SystemMailSenderConfigRepository {
    SystemMailSenderConfig getConfig();
}
