/*
 * Contract for turning SystemMail records into sendable Mail objects, singly or as a
 * Mail-to-SystemMail identity map.
 */
package com.mirario.eams.systemmail.service.factory;

import com.mirario.eams.infras.mail.Mail;
import com.mirario.eams.systemmail.domain.model.SystemMail;

import java.util.Collection;
import java.util.IdentityHashMap;

public interface MailFactory {

    Mail create(final SystemMail systemMail);

    IdentityHashMap<Mail, SystemMail> createBatch(Collection<SystemMail> systemMails);
}
