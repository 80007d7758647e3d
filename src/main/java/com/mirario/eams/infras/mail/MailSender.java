package com.mirario.eams.infras.mail;

import java.util.Collection;

/**
 * In DefaultMailSender, an empty collection sends nothing and does not throw.
 */
public interface MailSender {

    /**
     * Sends every mail; those that fail are reported together in one MailSenderException.
     */
    void send(Collection<Mail> mails) throws MailSenderException;
}
